/*
 * Lists the gun tab's entries from SoundRepository.getGuns in a recycler view, and a row click
 * passes its position to CallbackHandler kind 6. The adapter is set once in onCreate through the
 * lazily inflated binding, and onCreateView returns that binding's root.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.adapters.SoundListAdapter
import app.core.CallbackHandler
import app.core.ProducerFactory
import app.databinding.FragmentAllSoundsBinding
import repository.SoundRepository

class GunsFragment : Fragment() {

    /**
     * ProducerFactory inflates the all-sounds layout on first access, and lazy keeps that single
     * instance.
     */
    private val binding: FragmentAllSoundsBinding by lazy {
        ProducerFactory(
            this, ProducerFactory.Kinds.BINDING_ALL_SOUNDS,
        )() as FragmentAllSoundsBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Works in onCreate because the lazy binding inflates the views on first access. The
        // adapter is built once per fragment instance, from the sound list returned at that
        // moment.
        binding.recyclerView.adapter = SoundListAdapter(
            requireActivity(),
            SoundRepository.getGuns(),
            { position -> CallbackHandler(this, 6).invoke(position) }
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }
}
