package app.util

import android.view.View
import com.google.android.material.tabs.TabLayout

/** Whether the tab indicator spans the whole tab rather than its content. */
internal val TabLayout.E: Boolean
    get() = isTabIndicatorFullWidth

/** A tab view's content size (Material keeps these getters to its own package). */
internal val View.contentWidth: Int
    get() = TabLayout.TabView::class.java.getDeclaredMethod("getContentWidth").apply { isAccessible = true }.invoke(this) as Int

internal val View.contentHeight: Int
    get() = TabLayout.TabView::class.java.getDeclaredMethod("getContentHeight").apply { isAccessible = true }.invoke(this) as Int
