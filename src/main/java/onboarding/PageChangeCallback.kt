package onboarding

import androidx.viewpager2.widget.ViewPager2

/**
 * Base of the pager listeners: the ViewPager2 page change callback.
 */
abstract class PageChangeCallback : ViewPager2.OnPageChangeCallback()
