/*
 * Passing a null transition makes TransitionManager use its default AutoTransition.
 */
package app.anim

import android.transition.Transition
import android.transition.TransitionManager
import android.view.ViewGroup

/**
 * Animates the next layout change of this view group.
 */
fun ViewGroup.onStartAnimationSmall1(transition: Transition?) {
    TransitionManager.beginDelayedTransition(this, transition)
}
