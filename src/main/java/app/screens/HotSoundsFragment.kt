package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.adapters.SoundGridAdapter
import callback.HotClickCallback
import app.core.ProducerFactory
import app.databinding.FragmentRecentBinding
import repository.SoundRepository
import sorting.SoundComparator
import java.util.ArrayList

class HotSoundsFragment : Fragment() {

    private val binding: FragmentRecentBinding by lazy {
        ProducerFactory(
            this, ProducerFactory.Kinds.BINDING_RECENT,
        )() as FragmentRecentBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sortedBy = ArrayList<model.SoundEntry>()
        // Gathers the entries of types 0 to 7 and 11 only.
        sortedBy.addAll(SoundRepository.getSounds(0))
        sortedBy.addAll(SoundRepository.getSounds(1))
        sortedBy.addAll(SoundRepository.getSounds(2))
        sortedBy.addAll(SoundRepository.getSounds(3))
        sortedBy.addAll(SoundRepository.getSounds(4))
        sortedBy.addAll(SoundRepository.getSounds(5))
        sortedBy.addAll(SoundRepository.getSounds(6))
        sortedBy.addAll(SoundRepository.getSounds(7))
        sortedBy.addAll(SoundRepository.getSounds(11))
        sortedBy.sortWith(
            SoundComparator(2)
        )
        // The sort is ascending, so reversing gives descending order.
        sortedBy.reverse()

        binding.recyclerView.adapter = SoundGridAdapter(
            requireActivity(),
            sortedBy.subList(0, 10),
            HotClickCallback(3, this, sortedBy)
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
