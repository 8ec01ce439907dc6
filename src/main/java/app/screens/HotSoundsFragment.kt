/*
 * Builds the hot tab. It collects the sounds of nine categories, orders them with SoundComparator
 * mode 2 and then reverses that order, and shows the first ten in a grid. Clicks go to
 * HotClickCallback kind 3, which gets the whole ordered list. A grid position therefore indexes
 * that list directly for the ten rows shown.
 */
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
import enums.SoundType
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
        // A fresh list, so sorting and reversing never reorder the catalogue's own category lists.
        val sortedBy = ArrayList<model.SoundEntry>()
        // Gathers the entries of types 0 to 7 and 11 only.
        sortedBy.addAll(SoundRepository.getSounds(SoundType.AIR_HORNS.key))
        sortedBy.addAll(SoundRepository.getSounds(SoundType.COUNT_DOWN.key))
        sortedBy.addAll(SoundRepository.getSounds(SoundType.FART.key))
        sortedBy.addAll(SoundRepository.getSounds(SoundType.GHOST.key))
        sortedBy.addAll(SoundRepository.getSounds(SoundType.GUN.key))
        sortedBy.addAll(SoundRepository.getSounds(SoundType.HAIR_CLIPPER.key))
        sortedBy.addAll(SoundRepository.getSounds(SoundType.HALLOWEEN.key))
        sortedBy.addAll(SoundRepository.getSounds(SoundType.SNORE.key))
        sortedBy.addAll(SoundRepository.getSounds(SoundType.TASER.key))
        sortedBy.sortWith(
            SoundComparator(2)
        )
        // The sort is ascending, so reversing gives descending order.
        sortedBy.reverse()

        // subList(0, 10) needs at least ten entries. The catalogue gives three sounds per
        // category, so these nine categories give 27. The sublist is a view backed by sortedBy,
        // not a copy.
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
