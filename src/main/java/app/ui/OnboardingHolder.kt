/*
 * Holds one onboarding page's binding, with its root as the item view, together with its adapter.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.items.OnboardingItemBinding

class OnboardingHolder(val adapter: OnboardingAdapter, val binding: OnboardingItemBinding) :
    RecyclerView.ViewHolder(binding.root)
