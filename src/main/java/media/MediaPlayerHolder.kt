/*
 * Three untyped fields take a role set by the constructor used: a Context and MediaPlayer for
 * playback, a Context and BroadcastReceiver for stopReceiver, ValueSupplier pairs yielding
 * HandlerThreads for createAdapter, or a StringBuilder for visit. Each method casts the fields it
 * needs, so a holder built for one role fails on the cast in another. Every play call runs
 * stopPlayback first, then swaps in the new player and releases the old one.
 */
package media

import android.content.BroadcastReceiver
import android.content.Context
import android.media.MediaCodec
import android.media.MediaPlayer
import android.net.Uri
import android.os.HandlerThread
import android.view.View

import app.media.feedback.SoundCompletionListener

import codec.AsyncCodecAdapter
import codec.CodecAdapterFactory

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter
import com.google.android.exoplayer2.util.TraceUtil
import com.google.android.gms.ads.internal.util.client.zzb
import com.google.android.gms.internal.ads.KO
import com.google.android.gms.internal.ads.LO
import com.google.android.gms.internal.ads.MO
import com.google.android.gms.internal.ads.ob
import com.google.android.gms.internal.ads.qD
import com.google.android.gms.internal.ads.qy
import com.google.android.gms.internal.ads.ty
import com.google.android.gms.internal.ads.wG

import core.ViewAction

import java.io.IOException

import supply.ValueSupplier

import util.RuntimeChecks

import visitor.IntSource
import visitor.IntVisitor

class MediaPlayerHolder : CodecAdapterFactory, qD, LO, ViewAction, IntVisitor {

    var context: Any? = null
    var player: Any? = null

    /**
     * For playback it is true only while a player this holder started may still be running. In
     * visit it marks the next value as the first, and createAdapter passes it to the adapter.
     */
    var playing: Boolean = false

    /**
     * Mode 4 clears every field and 6 sets only player. Mode 8 sets an empty list and wG.b, and
     * any other mode sets a host string and an empty list. None of them creates a MediaPlayer.
     */
    constructor(mode: Int) {
        when (mode) {
            4 -> {
                context = null
                playing = false
                player = null
            }
            6 -> {
                player = zzb.zzb
            }
            8 -> {
                player = ArrayList<Any>()
                context = wG.b
                playing = false
            }
            else -> {
                context = "appassets.androidplatform.net"
                player = ArrayList<Any>()
            }
        }
    }

    /**
     * Any external value but 6 stores the Context with an idle MediaPlayer, so the first play call
     * has an instance to release. For 6, player holds the executor, and ob(7, this, context) is
     * passed to its execute.
     */
    constructor(context: Context, external: Int) {
        if (external != 6) {
            this.context = context
            player = MediaPlayer()
        } else {
            val executor = zzb.zzb
            player = executor
            executor.execute(ob(7, this, context))
        }
    }

    internal constructor(
        context: Any?,
        player: Any?,
        playing: Boolean,
    ) {
        this.context = context
        this.player = player
        this.playing = playing
    }

    constructor(host: String, playing: Boolean) {
        player = "com.google.android.gms"
        this.context = host
        this.playing = playing
    }

    constructor()

    /**
     * stopPlayback must run before player is replaced, while it still refers to the old instance;
     * each play call then releases the old instance. A file or link that cannot be prepared plays
     * nothing and keeps the old instance.
     */
    internal fun playResource(resourceId: Int) {
        stopPlayback()

        val mediaPlayer: MediaPlayer = MediaPlayer.create(context as Context, resourceId)
        (player as MediaPlayer).release()
        player = mediaPlayer

        mediaPlayer.isLooping = true
        (player as MediaPlayer).start()

        this.playing = true
    }

    /**
     * Plays a file (a saved recording) over and over, as playResource does for a bundled sound.
     */
    internal fun play(filePath: String) {
        stopPlayback()

        val mediaPlayer: MediaPlayer = MediaPlayer.create(context as Context, Uri.parse(filePath)) ?: return
        (player as MediaPlayer).release()
        player = mediaPlayer

        mediaPlayer.isLooping = true
        mediaPlayer.start()

        this.playing = true
    }

    /**
     * Prepares the file without starting it and returns its duration in milliseconds (0 when it
     * cannot be prepared); playing stays false, so a later stopPlayback will not stop this player.
     */
    internal fun playFile(filePath: String) : Int {
        stopPlayback()

        val mediaPlayer: MediaPlayer = MediaPlayer.create(context as Context, Uri.parse(filePath)) ?: return 0
        (player as MediaPlayer).release()
        player = mediaPlayer

        return mediaPlayer.duration
    }

    /**
     * Plays the link once, with no looping. After starting the new player it attaches a
     * SoundCompletionListener built from onMediaComplete and this holder.
     */
    fun playLink(linkFile: String, onMediaComplete: () -> Unit) {
        stopPlayback()

        val mediaPlayer: MediaPlayer = MediaPlayer.create(context as Context, Uri.parse(linkFile)) ?: return
        (player as MediaPlayer).release()
        player = mediaPlayer

        playing = true

        mediaPlayer.isLooping = false
        (player as MediaPlayer).start()

        (player as MediaPlayer).setOnCompletionListener(SoundCompletionListener(onMediaComplete, this, 0))

        playing = true
    }

    /**
     * Stops and resets the player only when this holder started it and it is still running; reset
     * returns it to the idle state, and the next play call releases it. playing is cleared in
     * every case.
     */
    internal fun stopPlayback() {
        if (playing && (player as MediaPlayer).isPlaying) {
            (player as MediaPlayer).stop()
            (player as MediaPlayer).reset()
        }

        playing = false
    }

    /**
     * playing guards against unregistering the same receiver twice: a second call finds it false
     * and does nothing.
     */
    internal fun stopReceiver(playReceiver: Boolean) {
         if(playing) {
            (context as Context).unregisterReceiver(player as BroadcastReceiver)
             playing = false
        }
    }

    override fun perform(view: View?): Boolean {
        RuntimeChecks.checkValue(context)
        throw NullPointerException()
    }

    /**
     * Returns early when player's zzk() is false. Otherwise it calls e(p0) and w(false) on player,
     * passes player to context's a, and calls h only when playing is true.
     */
    override fun zza(p0: Throwable?) {
        val textView = player as qy
            if(!textView.zzk()) {
               return
            }

        textView.e(p0)
        textView.w(false)
        (context as ty).a(textView)

        if(playing) (context as ty).h()
    }

    override fun zzb(p0: Any?) {
        val textView = player as qy

        textView.w(true)
        (context as ty).a(textView)

        if(playing) (context as ty).h()
    }

    override fun b(p0: KO?): MO? {
        throw NullPointerException()
    }

    @Throws(IOException::class)
    override fun createAdapter(low: MediaCodecAdapter.Configuration): AsyncCodecAdapter {
        val codecName: String = low.codecInfo.name

        var result: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            // The trace section spans only codec and adapter creation, and it is closed before
            // initialize runs.
            TraceUtil.beginSection("createCodec:$codecName")
            codec = MediaCodec.createByCodecName(codecName)

            result = AsyncCodecAdapter(
                codec,
                (context as ValueSupplier).get() as HandlerThread,
                (player as ValueSupplier).get() as HandlerThread,
                playing
            )

            TraceUtil.endSection()
            AsyncCodecAdapter.initialize(result, low.mediaFormat, low.surface, low.crypto)

            return result
        } catch (e: Exception) {
            // If the adapter was not built, the raw codec is released directly; otherwise the
            // adapter's release is called in its place. The exception is rethrown in both cases.
            if (result == null) {
                codec?.release()
            } else {
                result.release()
            }
            throw e
        }
    }

    /**
     * Example: with playing true, visiting 3, 5 and 7 leaves "3, 5, 7" in the builder.
     */
    override fun visit(p: IntSource, target: Int) {
        val res = context as StringBuilder

        // The first value is written without a leading separator
        if (playing) {
            playing = false
        } else {
            res.append(", ")
        }
        res.append(target)
    }
}
