/*
 * Drives a ViewPager2 of onboarding fragments. setup installs an adapter over the fragment list
 * and a page-change callback. advanceOrFinish then moves to a given page or the next one, or calls
 * the finish action once past the last page, and reports an analytics event either way. Page moves
 * are animated by scrollToPage, which turns a ValueAnimator into fake drags instead of setting
 * currentItem. setup must run first, otherwise the adapter is null and any advance finishes.
 */
package com.github.cyvirel.base.onboarding

import analytics.Analytics
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.functions.SwitchFunction2
import app.hooks.Logger2
import kotlin.jvm.internal.Ref.IntRef

class OnboardingNavigator(
    private val activity: CommonOnboardingActivity,
    val pager: ViewPager2,
    private val fragmentList: List<Fragment>
) {

    companion object {

        @JvmStatic
        fun scrollToPage(pager: ViewPager2, page: Int) {
            val direction = if (pager.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1 else 1
            // Pixel distance to drag, with its sign flipped for right-to-left layouts; for
            // example, going from item 1 to 3 on a 1080 px pager gives 2160, or -2160 in RTL.
            val offset = direction * (page - pager.currentItem) * pager.width
            val animator = ValueAnimator.ofInt(0, offset)
            // Holds the previous animated value so that each frame drags only the difference.
            val position = IntRef()
            animator.addUpdateListener(
                PagerAnimationListener(
                    target = position,
                    view = pager,
                    mode = 0
                )
            )
            animator.addListener(FakeDragAnimatorListener(pager))
            animator.interpolator = AccelerateInterpolator()
            animator.duration = 600L
            animator.start()
        }
    }

    fun advanceOrFinish(
        clickType: ClickType,
        target: Int?,
        onFinish: () -> Any?
    ) {
        val newPageNumber = target ?: pager.currentItem + 1
        // Any target at or beyond the item count finishes instead of scrolling.
        if (newPageNumber >= (pager.adapter?.itemCount ?: 0)) {
            onFinish()
        } else {
            scrollToPage(pager, newPageNumber)
        }
        // A 1-based number for the page reported in the event, so item 0 is reported as page 1.
        val pageNumber = pager.currentItem + 1
        val eventName = "onboarding_${pageNumber}_${clickType}_clicked"

        Logger2.log("ADH_CommonOnboarding", "Sending event: $eventName")
        Analytics.sendEvent(
            context = activity,
            eventName = eventName
        )
    }

    /**
     * Fills the pager with the onboarding pages and reports each selected page (with whether it is
     * the last one) and each scroll state change.
     */
    fun setup(onPageSelected: SwitchFunction2, onScrollState: ActivityCallbackFunction) {
        pager.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount(): Int = fragmentList.size

            override fun createFragment(position: Int): Fragment = fragmentList[position]
        }
        pager.registerOnPageChangeCallback(PagerPageChangeCallback(onPageSelected, this, onScrollState))
    }

    fun isLastPage(): Boolean {
        return pager.currentItem == fragmentList.size - 1
    }

}
