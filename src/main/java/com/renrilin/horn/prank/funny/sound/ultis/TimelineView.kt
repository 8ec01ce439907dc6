/*
 * Custom view that draws a time ruler: a horizontal baseline, a start tick labelled 00:00, and an
 * end tick labelled with the total duration. Between them, ticks are placed every 1, 2 or 5 s
 * depending on the duration. setDuration stores the length in milliseconds and asks for a redraw,
 * and onDraw works out the step size and tick positions from scratch on every pass.
 */
package com.renrilin.horn.prank.funny.sound.ultis

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View

class TimelineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val linePaint = Paint().apply {
        color = Color.parseColor("#8661AC")
        strokeWidth = resources.displayMetrics.density * 2
    }

    private val textPaint = Paint().apply {
        color = Color.parseColor("#8661AC")
        textSize = resources.displayMetrics.density * 8
        textAlign = Paint.Align.CENTER
    }

    private var duration = 10_000 // mặc định 10s (ms)
    /**
     * Both step fields are recomputed at the start of every onDraw, and stepSeconds holds seconds
     * there, not its initial value.
     */
    private var stepCount = 0
    private var stepSeconds = 2000

    @SuppressLint("DefaultLocale")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width
        // Equals the density, which is half the 2-density stroke width, so the baseline sits near
        // the top edge.
        val y = (resources.displayMetrics.density * 2) / 2 // trung tâm dọc
        // Tick half-length in raw pixels; the label offset of 50 is also unscaled.
        val longLine = 20f

        // Vẽ line chính
        canvas.drawLine(
            paddingLeft.toFloat(),
            y,
            (width - paddingRight).toFloat(),
            y,
            linePaint
        )

        // Tick đầu
        val startX = paddingLeft + 12 * resources.displayMetrics.density
        canvas.drawLine(startX, y - longLine, startX, y + longLine, linePaint)
        canvas.drawText(String.format("%02d:%02d", 0, 0), startX, y + 50, textPaint)

        // Tick cuối
        val endX = (width - paddingRight - 12 * resources.displayMetrics.density)
        canvas.drawLine(endX, y - longLine, endX, y + longLine, linePaint)
        // The end label is mm:ss, so 125000 ms becomes 02:05.
        canvas.drawText(
            String.format("%02d:%02d", duration / 60000, duration / 1000 % 60),
            endX,
            y + 50,
            textPaint
        )

        // Quy tắc số line giữa
        when {
            // For example, 7000 ms selects the 2 s branch, which gives stepCount 3.
            duration <= 5000 -> {
                // <= 5s → mỗi giây 1 line
                stepCount = duration / 1000
                stepSeconds = 1
            }

            duration <= 10000 -> {
                // <= 10s → mỗi 2s 1 line
                stepCount = duration / 2000
                stepSeconds = 2
            }

            else -> {
                // > 10s → mỗi 5s 1 line
                stepCount = duration / 5000
                stepSeconds = 5
            }
        }

        // Cách nhau đều theo stepCount nếu đủ lớn, nếu quá gần thì xê lại
        val minStepPx = (width - 24 * resources.displayMetrics.density) / duration *
                stepSeconds * 1000
        // A duration under one step gives stepCount 0 and draws no middle ticks; this also covers
        // a duration of 0.
        if (stepCount >= 1) {
            // Milliseconds left after the last full step. A tick is dropped when this leftover is
            // at most half a step, so it does not crowd the end tick. For 10000 ms, 0 is left and
            // ticks fall at 2, 4, 6 and 8 s. For 18000 ms, 3000 is more than 2500, so ticks fall
            // at 5, 10 and 15 s.
            val lastMark = duration - stepSeconds * (stepCount) * 1000
            val markCount = if (lastMark > stepSeconds * 500) stepCount else stepCount - 1
            for (i in 0 until markCount) {
                val x = paddingLeft + 12 * resources.displayMetrics.density + minStepPx * (i + 1)
                canvas.drawLine(x, y - longLine, x, y + longLine, linePaint)
                // The tick time in seconds, formatted as mm:ss.
                val sec = stepSeconds * (i + 1)
                canvas.drawText(String.format("%02d:%02d", sec / 60, sec % 60), x, y + 50, textPaint)
            }

        }

    }

    /**
     * Takes a duration in milliseconds, and the invalidate call makes onDraw recompute every tick.
     */
    fun setDuration(durationMs: Int) {
        Log.d("TAG123", "setDuration: $durationMs")
        duration = durationMs
        invalidate()
    }
}
