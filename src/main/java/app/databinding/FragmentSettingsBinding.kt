package app.databinding

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Switch

/**
 * Views of the settings layout, as ProducerFactory kind 11 looks them up.
 */
class FragmentSettingsBinding(
    val root: LinearLayout,
    val feedbackButton: LinearLayout,
    val rateButton: LinearLayout,
    val shareButton: LinearLayout,
    val flNative: FrameLayout,
    val vibrationSwitch: Switch,
)
