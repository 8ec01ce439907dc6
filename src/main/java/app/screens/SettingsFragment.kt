/*
 * The settings screen builds its view binding lazily through ProducerFactory and returns that
 * binding's root as its view. In onCreate it sets the vibration switch from the "KEY_VIBRATION"
 * preference, which counts as true when unset. It then attaches a SettingsClickListener to each
 * button, with codes 0, 1 and 2, and a CheckedChangeHandler to the switch.
 */
package app.screens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.ProducerFactory
import app.databinding.FragmentSettingsBinding
import app.ui.CheckedChangeHandler

class SettingsFragment : Fragment() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Built on first access and reused after that. Since onCreate runs first, onCreateView returns
     * the same binding onCreate already set up.
     */
    val binding: FragmentSettingsBinding by lazy {
        ProducerFactory(this, ProducerFactory.Kinds.BINDING_SETTINGS).invoke() as FragmentSettingsBinding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the same "my_preferences" file that FavoritePlayAction writes the "new" flags
        // to.
        val state = requireContext().getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
        binding.vibrationSwitch.isChecked = state.getBoolean(
            "KEY_VIBRATION", true
        )

        binding.feedbackButton.setOnClickListener(SettingsClickListener(this, 0))
        binding.rateButton.setOnClickListener(SettingsClickListener(this, 1))
        // Code 2 reaches the listener's else branch, which shares the app.
        binding.shareButton.setOnClickListener(SettingsClickListener(this, 2))

        // The handler is attached after isChecked is restored, so restoring the saved value does
        // not fire it.
        binding.vibrationSwitch.setOnCheckedChangeListener(
            CheckedChangeHandler(
                this, 1
            )
        )
    }

}
