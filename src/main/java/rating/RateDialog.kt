/*
 * Shows a rating prompt whose icon, message and package come from three public fields. The caller
 * must set these fields before show, because onCreate reads them only once, when the dialog is
 * first shown. "Rate" opens the store page and closes the dialog; "Later" only closes it.
 */
package rating

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.renrilin.horn.prank.funny.sound.R
import dialog.DialogOwner

/**
 * Asks the user to rate the app: shows [iconRes] and [rateMessage]; "Rate" opens the store page of
 * [appPackage], "Later" closes the dialog.
 */
class RateDialog(private val activity: Activity, val owner: DialogOwner) : Dialog(activity) {
    var appPackage: String = ""
    var rateMessage: String = ""
    var iconRes: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rate)
        // Each !! throws if dialog_rate lacks that view id.
        findViewById<ImageView>(R.id.iv_icon)!!.setImageResource(iconRes)
        findViewById<TextView>(R.id.tv_content)!!.text = rateMessage
        findViewById<TextView>(R.id.btn_rate)!!.setOnClickListener {
            // The store link is built from appPackage at click time, so it uses the field's value
            // as it stands when the user taps.
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackage"))
            )
            // Dismissed after the store page is started, so the dialog is gone when the user
            // returns.
            dismiss()
        }
        findViewById<TextView>(R.id.btn_later)!!.setOnClickListener { dismiss() }
    }
}
