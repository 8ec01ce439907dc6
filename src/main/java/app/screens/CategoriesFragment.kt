/*
 * Shows the category grid inside the layout of FragmentFavoritesBinding. ProducerFactory builds
 * the binding on first access, and onCreateView returns its root. onResume installs a fresh
 * CategoryGridAdapter each time, and that adapter's clicks go to CallbackHandler kind 7.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.adapters.CategoryGridAdapter
import app.core.CallbackHandler
import app.core.ProducerFactory
import app.databinding.FragmentFavoritesBinding

class CategoriesFragment : Fragment() {

    /**
     * Cached by lazy, so every access after the first returns the same inflated views.
     */
    private val binding: FragmentFavoritesBinding by lazy {
        ProducerFactory(
            this, ProducerFactory.Kinds.BINDING_FAVORITES,
        )() as FragmentFavoritesBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Returns the cached root, so the views built on first access are the ones shown.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A new adapter is built on every resume rather than once in onCreate. The grid is rebuilt
        // each time the fragment comes back to the foreground.
        binding.recyclerView.adapter = CategoryGridAdapter(
            requireContext(),
            false,
            CallbackHandler(this, 7),
        )
    }

}
