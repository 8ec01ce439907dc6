/*
 * Shows the sound-info text with a gold marker drawn into it, and passes each value of a
 * ViewModelFactory's live data to CallbackHandler kind 5. All the work happens in onCreate,
 * through a binding that ProducerFactory inflates on first access. onCreateView only returns that
 * binding's root. The marker is a DrawableSpan over one character, so the text laid out in the
 * binding must already be long enough when onCreate runs.
 */
package app.screens

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.core.CallbackHandler
import app.ui.CallbackObserver
import com.renrilin.horn.prank.funny.sound.R
import app.core.ProducerFactory
import app.databinding.FragmentSoundInfoBinding
import viewmodel.ViewModelFactory
import widget.DrawableSpan

class FavoriteSoundsFragment : Fragment() {

    companion object {
        const val DEFAULT_MODE = 0

    }

    /**
     * Inflated on first access, so onCreate can use the views before onCreateView runs.
     * onCreateView then returns this same root.
     */
    val binding: FragmentSoundInfoBinding by lazy {
        ProducerFactory(
            this, ProducerFactory.Kinds.BINDING_SOUND_INFO,
        )() as FragmentSoundInfoBinding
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
        // Copies the current text into an editable builder, so the span can be added before the
        // TextView gets the new text.
        val builder = SpannableStringBuilder(binding.tvContent.text)
        val drawable = ContextCompat.getDrawable(
            binding.tvContent.context, R.drawable.gold_marker

        )
        if (drawable != null) {
            // Mutated so the bounds set here do not affect other users of the same drawable
            // resource.
            drawable.mutate()
            // A drawable's bounds start at zero size, so these 50 by 50 pixel bounds are what give
            // the marker a visible size.
            drawable.setBounds(0, 0, 50, 50)
            val span = DrawableSpan(drawable)
            // Puts the marker on the single character at index 17. The text must be at least 18
            // characters long, or setSpan throws.
            builder.setSpan(span, 17, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // BufferType.SPANNABLE keeps the text as a Spannable, so the marker span stays
            // attached.
            binding.tvContent.setText(builder, TextView.BufferType.SPANNABLE)

        }

        // Observe the live data exposed by the factory.
        val context = requireContext()
        // Observed with the fragment as owner, so the observer is removed when the fragment is
        // destroyed.
        ViewModelFactory(context).liveData.observe(
            this,
            CallbackObserver(1) {
                // Each emitted value builds a new CallbackHandler kind 5 bound to this fragment
                // and passes the value to it.
                CallbackHandler(this, 5).invoke(it)
            }
        )


    }


}
