/*
 * Drives the status-bar and navigation-bar styling of one Window and keeps content views clear of
 * both bars through margins. Construction sets up the window to draw behind the bars, then
 * installs an insets listener, fragment lifecycle callbacks and a lifecycle observer. Style
 * changes arrive as ScreenStyle requests through addStatusBarRequest or addNavigationBarRequest
 * and wait in pendingRequests. processNextRequest takes one at a time: it records the new state
 * and icon style, lets applyStyleTransition undo margins set under the previous state, and posts a
 * SystemUiStyleRunnable. isAnimating blocks the queue until finishIfIdle sees both per-bar flags
 * cleared, which findAndSetLightDarkAwareItems does in its DefaultList passes and when it has no
 * listed views; the next request then starts.
 */
package com.github.cyvirel.utils.system_ui

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.activity.G_2
import androidx.activity.H_2
import androidx.activity.n_2
import androidx.activity.p_2
import androidx.activity.r_2
import androidx.activity.s_2
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import callbacks.WindowInsetsCallback
import cutout.CutoutCompat
import decor.DecorFitsCompat
import insets.InsetsCompat
import insets.InsetsControllerWrapper
import items.IndexedItems
import margins.MarginCallback
import navbar.NavigationBarCompat
import image.loader.PlatformApi
import app.functions.StringUtils
import app.ui.systembars.BaseStateHolder
import app.ui.systembars.DefaultList
import app.ui.systembars.EdgeToEdgeType
import app.ui.systembars.HideType
import app.ui.systembars.IconType
import app.ui.systembars.ManualViewsType
import app.ui.systembars.ScreenStyle
import systembars.ShapeModel
import app.ui.systembars.SystemBarsController
import app.ui.systembars.SystemUiFragmentCallbacks
import app.ui.systembars.SystemUiFunction
import app.ui.systembars.SystemUiStyleRunnable
import viewfilter.isSnackbar
import java.util.LinkedList
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import kotlin.math.max

/**
 * One controller per Window. context comes from the window, and activity is null when that context
 * is not an Activity; in that case init takes the DecorFitsCompat path and registers no fragment
 * callbacks.
 */
@SuppressLint("ObsoleteSdkInt")
class SystemUIController(val window: Window) {
    /**
     * Current navigation bar state. processNextRequest replaces it with each navigation request's
     * screenType, and its state property decides which margin path findAndSetLightDarkAwareItems
     * and applyStyleTransition take.
     */
    var navigationBarState: BaseStateHolder = EdgeToEdgeType()
    val context = window.context
    val activity = context as? Activity
    var statusBarState: BaseStateHolder = EdgeToEdgeType()
    /**
     * Each processed request overwrites the icon style of its own bar; LIGHT holds until the first
     * such request.
     */
    var statusBarIconStyle: IconType = IconType.LIGHT
    var navigationBarIconStyle = IconType.LIGHT
    /**
     * Direct children of the content group whose class name matches any entry are treated as
     * containers, so their nested content is scanned instead of the view itself.
     */
    val fragmentClassNames = listOf("FragmentContainerView", "fragment", "ViewPager", "androidx.viewpager2.widget.ViewPager2")
    // Dynamic heights
    var statusBarHeight: Int = getStatusBarHeight()
    /**
     * Both heights are read once, here, from the platform dimens. They are declared after context
     * so their initializers already have resources to query. Paths where the bar state is HideType
     * re-read the resource instead of using these fields.
     */
    var navigationBarHeight: Int = getNavigationBarHeight()

    // Queue for pending requests
    val pendingRequests = LinkedList<ScreenStyle>()

    val dynamicHeight = true

    // State to prevent overlapping animations
    var isAnimating = false
    /**
     * Per-bar busy flags set by processNextRequest; isAnimating stays true until finishIfIdle
     * finds both of them cleared.
     */
    var isStatusBarAnimating = false
    var isNavigationBarAnimating = false

    init {
        // CutoutCompat.apply receives the window attributes on Android P and later only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CutoutCompat.apply(window.attributes)
        }
        statusBarState = EdgeToEdgeType()
        navigationBarState = EdgeToEdgeType()
        val rootView = window.findViewById<View>(android.R.id.content)
        // Layout setup is skipped for a finishing or destroyed Activity; the insets listener below
        // is installed either way.
        if (canModifyLayout()) {
            val activity = activity
            // ComponentActivity windows go through the G_2, H_2 and s_2 setup; any other context
            // only gets DecorFitsCompat.apply with false.
            if (activity is ComponentActivity) {
                val expand = G_2.a

                // The first H_2 uses transparent colors for both values and the second takes n_2.a
                // and n_2.b; both share expand.
                val defaultScrimLight = H_2(Color.TRANSPARENT, Color.TRANSPARENT, expand)
                val defaultScrimDark = H_2(n_2.a, n_2.b, expand)

                val rootViewLocal = activity.window.decorView

                val isLight = expand.invoke(rootViewLocal.resources)
                val isNavLight = expand.invoke(rootViewLocal.resources)

                // The s_2 implementation is chosen by SDK level: r_2 from Q, p_2 from O, and o_2
                // below O. a is then called once with both H_2 values, the window, its decor view
                // and the two expand results.
                val impl: s_2 =
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> r_2()
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> p_2()
                        else -> androidx.activity.o_2()
                    }

                impl.a(defaultScrimLight, defaultScrimDark, activity.window, rootViewLocal, isLight, isNavLight)
            } else {
                DecorFitsCompat.apply(window, false)
            }
        }
        // Installed on the content view with this controller and 8 passed to WindowInsetsCallback,
        // even when canModifyLayout returned false.
        InsetsCompat.setListener(rootView, WindowInsetsCallback(this, 8))
        // Passing true registers the callbacks recursively, so fragments held by child fragment
        // managers are reported too.
        if (activity is AppCompatActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                SystemUiFragmentCallbacks(this), true
            )
        }
        ((context as? ComponentActivity) ?: (activity as? ComponentActivity))?.lifecycle?.addObserver(SystemBarsController)
    }

    /**
     * Casts whatever the lazy delegate produced. It must not be read from init, because properties
     * are assigned in declaration order and lazyState is assigned only after the init block.
     */
    val insetsController: InsetsControllerWrapper
        get() = lazyState.value as InsetsControllerWrapper
    /**
     * Kotlin's default lazy is synchronized, so SystemUiFunction(this, 0) is computed at most
     * once, on the first read of insetsController.
     */
    private val lazyState = lazy(SystemUiFunction(this, 0))

    fun processNextRequest() {
        // Only one request is processed at a time. Later ones remain queued until finishIfIdle
        // clears isAnimating and calls back here.
        if (isAnimating) {
            return
        }
        // poll returns null on an empty queue, so the call is then a no-op. Inside run the
        // ScreenStyle is the receiver, so screenType, iconType and scheme are read from it.
        pendingRequests.poll()?.run {
            val screenType = screenType
            val iconType = iconType
            // Set before branching so requests added meanwhile wait in the queue; the null-scheme
            // branch resets it straight away.
            isAnimating = true
            when (scheme) {
                ShapeModel.STATUS_BAR -> {
                    isStatusBarAnimating = true
                    // The old state must be captured before statusBarState is overwritten so
                    // applyStyleTransition can compare old and new. For example, going from
                    // DefaultList to ManualViewsType resets bar-sized margins.
                    val currentStatusBarType = statusBarState.state
                    statusBarState = screenType
                    statusBarIconStyle = iconType
                    applyStyleTransition(currentStatusBarType, screenType.state)
                    // PlatformApi.enforceStatusBarContrast is called only from VANILLA_ICE_CREAM
                    // on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        PlatformApi.enforceStatusBarContrast(window)
                    }
                    // Posting defers the runnable to the decor view's message queue, so it runs
                    // after this method and its onFinished call have returned. The runnable gets 0
                    // here and 1 in the navigation branch.
                    window.decorView.post(SystemUiStyleRunnable(this@SystemUIController, iconType, 0))
                }

                ShapeModel.NAVIGATION_BAR -> {
                    isNavigationBarAnimating = true
                    // Same order as the status branch: capture the old state, then replace it, so
                    // the transition sees both.
                    val currentNavBackgroundType = navigationBarState.state
                    navigationBarState = screenType
                    navigationBarIconStyle = iconType
                    applyStyleTransition(currentNavBackgroundType, screenType.state)
                    // NavigationBarCompat.update runs only from Android Q on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        NavigationBarCompat.update(window)
                    }
                    // Apply changes to the window or view hierarchy based on the request
                    window.decorView.post(SystemUiStyleRunnable(this@SystemUIController, iconType, 1))
                }

                // A request without a bar styles nothing.
                null -> isAnimating = false
            }
            // Custom callback if provided
            onFinished?.invoke()
        }
    }

    /**
     * Example: after a status request, isAnimating and isStatusBarAnimating are both true, so
     * calls return early until the flag is cleared. After that, isAnimating resets and the next
     * queued request starts. A call made while isAnimating is false does nothing.
     */
    fun finishIfIdle() {
        if (!isAnimating || isStatusBarAnimating || isNavigationBarAnimating) return
        isAnimating = false
        processNextRequest()
    }

    /**
     * Only three state pairs act: DefaultList to ManualViewsType, ManualViewsType to DefaultList,
     * and ManualViewsType to ManualViewsType. Every other pair, including a null previous state,
     * leaves margins alone.
     */
    fun applyStyleTransition(
        previous: IndexedItems?,
        current: IndexedItems
    ) {
        if (previous is DefaultList && current is ManualViewsType) {
            val previousState = window.decorView.findViewById<View>(android.R.id.content)
            // findContentGroup steps into the single child of the content view when there is one.
            // A lone child that is not a ViewGroup yields null, and then nothing is reset.
            val rootView = previousState.findContentGroup()
            if (rootView != null) {
                // Reset margins previously adjusted to the bar heights back to zero.
                for (i in 0 until rootView.childCount) {
                    val child = rootView.getChildAt(i)
                    if (child.layoutParams is ViewGroup.MarginLayoutParams) {
                        val params = child.layoutParams as ViewGroup.MarginLayoutParams
                        // A match on either margin resets both. Example: with statusBarHeight 63,
                        // a child with topMargin 63 and bottomMargin 16 ends with both at 0, while
                        // a child with 40 and 16 is untouched.
                        if (params.topMargin == statusBarHeight || params.bottomMargin == navigationBarHeight) {
                            params.topMargin = 0
                            params.bottomMargin = 0
                            // Reassigning the params makes the view pick up the new margins on the
                            // next layout.
                            child.layoutParams = params
                        }
                    }
                }
            }
        } else {
            if (previous is ManualViewsType && current is DefaultList) {
                // Every previously managed view gets both of its margins cleared.
                clearMargins(views = previous.views)
                return
            }
            if (previous is ManualViewsType && current is ManualViewsType) {
                // Clear margins of views that are no longer managed.
                val removedViews = previous.views.toSet() - current.views.toSet()
                // Example: previous [A, B] and current [B, C] leave {A}. B keeps its margins
                // because it is still managed. The comparison uses View equality.
                if (removedViews.isNotEmpty()) {
                    clearMargins(removedViews.toList())
                }
            }
        }
    }

    /**
     * Each view adds two slots to the counter, one per margin. Each slot is settled either by a
     * finalCallback call after a margin is cleared or by a direct decrement when that margin is
     * already 0. Example: three views give 6, and a view with top 0 and bottom 48 decrements once
     * and clears its bottom margin.
     */
    fun clearMargins(views: List<View>) {
        // An empty list returns before any MarginCallback is created.
        if (views.isEmpty()) return
        // IntRef gives the callback and this loop one shared mutable count.
        val counter = Ref.IntRef()
        counter.element = views.size * 2
        val finalCallback = MarginCallback(27, counter, this)
        // Clear both top and bottom margins of each view.
        views.forEach { view ->
            if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
                // status bar
                if (mlp.topMargin != 0) {
                    view.setTopMargin(0) { finalCallback() }
                } else counter.element--
                // navigation bar
                if (mlp.bottomMargin != 0) {
                    view.setBottomMargin(0) { finalCallback() }
                } else counter.element--
            } else {
                counter.element -= 2 // no valid params, skip both top and bottom
            }
        }
    }

    /**
     * Queues the request, then tries to run it. While another request is active, the new one only
     * waits in the queue.
     */
    fun addStatusBarRequest(
        type: BaseStateHolder,
        iconType: IconType
    ) {
        this.pendingRequests.add(ScreenStyle(ShapeModel.STATUS_BAR, type, iconType))
        processNextRequest()
    }

    /**
     * Same queuing as addStatusBarRequest, tagged NAVIGATION_BAR.
     */
    fun addNavigationBarRequest(
        type: BaseStateHolder,
        iconType: IconType
    ) {
        this.pendingRequests.add(ScreenStyle(ShapeModel.NAVIGATION_BAR, type, iconType))
        processNextRequest()
    }

    /**
     * Get the height of the status bar.
     * @return Height of the status bar.
     *
     */
    @JvmName("readStatusBarHeight")
    fun getStatusBarHeight(): Int {
        // getIdentifier returns 0 when the platform has no such dimen, which sends the lookup to
        // the fallback.
        @SuppressLint("InternalInsetResource", "DiscouragedApi")
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // The fallback is 24dp in pixels: at density 2.75 that is 66, truncated by toInt.
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            // Fallback to default height if resource ID is not found
            (24 * context.resources.displayMetrics.density).toInt()
        }
    }

    /**
     * Get the height of the navigation bar.
     * @return Height of the navigation bar.
     *
     */
    @JvmName("readNavigationBarHeight")
    fun getNavigationBarHeight(): Int {
        @SuppressLint("InternalInsetResource", "DiscouragedApi")
        val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // The navigation bar fallback is also 24dp, for example 48 at density 2.0.
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            // Fallback to default height if resource ID is not found
            (24 * context.resources.displayMetrics.density).toInt()
        }
    }

    /**
     * Callers must first check that layoutParams is MarginLayoutParams, because the cast here is
     * unchecked.
     */
    private fun View.setTopMargin(
        topMargin: Int,
        function: () -> Unit
    ) {
        val params = this.layoutParams as ViewGroup.MarginLayoutParams
        // For a finishing or destroyed Activity the margin is left as it is, but the callback
        // below still runs, so counters waiting on it keep decreasing.
        if (canModifyLayout()) {
            params.topMargin = topMargin
            // Reassigning layoutParams is what requests a new layout; changing the field alone
            // would not be applied.
            this.layoutParams = params
        }
        function.invoke()
    }

    private fun View.setBottomMargin(
        bottomMargin: Int,
        function: () -> Unit
    ) {
        val params = this.layoutParams as ViewGroup.MarginLayoutParams
        if (canModifyLayout()) {
            params.bottomMargin = bottomMargin
            this.layoutParams = params
        }
        function.invoke()
    }

    /**
     * Declared after the init block, so it is assigned only once construction reaches this line.
     */
    val onFinished: SystemUiFunction? = SystemUiFunction(this, 1)

    /**
     * Returns the runtime class's fully qualified name, which is what the fragmentClassNames
     * entries are matched against.
     */
    @Keep
    private fun View.getClazzName(): String = this.javaClass.name

    /**
     * Adjusts the bottom margin of the given view to account for the navigation bar height.
     *
     * Excluded views are skipped. Otherwise the view's bottom margin is raised to the
     * current navigation bar height when the view uses a MarginLayoutParams.
     *
     * @param view The view whose margin may be adjusted.
     *
     */
    fun adjustNavigationBarMargin(view: View) {
        // Snackbars return without calling finishIfIdle, unlike every other exit from this method.
        if (view.isSnackbar()) return
        // A HideType state re-reads the resource height instead of using the cached field.
        val expected = if (navigationBarState is HideType) getNavigationBarHeight() else navigationBarHeight
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val current = (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            // max never shrinks an existing margin. Example: with expected 126, a current margin
            // of 40 becomes 126 through a write, while 150 stays 150 and finishIfIdle is called
            // directly.
            val finalValue = max(current, expected)
            if (current != finalValue) {
                view.setBottomMargin(finalValue) { finishIfIdle() }
            } else {
                finishIfIdle()
            }
        } else {
            finishIfIdle()
        }
    }

    /**
     * Adjusts the top margin of the given view to account for the status bar height.
     *
     * Excluded views are skipped. Otherwise the view's top margin is raised to the
     * current status bar height when the view uses a MarginLayoutParams.
     *
     * @param view The view whose margin may be adjusted.
     *
     */
    fun adjustStatusBarMargin(view: View) {
        if (view.isSnackbar()) return
        // Mirrors adjustNavigationBarMargin on the top margin. For example, with statusBarHeight
        // 63 a topMargin of 0 becomes 63, while a topMargin of 80 is kept.
        val expected = if (statusBarState is HideType) getStatusBarHeight() else statusBarHeight
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val current = (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin
            val finalValue = max(current, expected)
            if (current != finalValue) {
                view.setTopMargin(finalValue) { finishIfIdle() }
            } else {
                finishIfIdle()
            }
        } else {
            finishIfIdle()
        }
    }

    /**
     * Updates margins of content views so they are not covered by the
     * status bar and the navigation bar.
     */
    fun findAndSetLightDarkAwareItems() {
        // Manual mode sets margins on the listed views only, and to exactly the bar height rather
        // than the max used by the adjust methods.
        if (navigationBarState.state is ManualViewsType || statusBarState.state is ManualViewsType) {
            val statusBarAwareViewsList = if (statusBarState.state is ManualViewsType) (statusBarState.state as ManualViewsType).views else emptyList()
            val navigationBarAwareViewsList = if (navigationBarState.state is ManualViewsType) {
                (navigationBarState.state as ManualViewsType).views
            } else {
                emptyList()
            }
            // These locals shadow the fields for this block only; the later blocks use the cached
            // fields.
            val statusBarHeight = if (statusBarState is HideType) getStatusBarHeight() else statusBarHeight
            val navigationBarHeight =
                if (navigationBarState is HideType) {
                    getNavigationBarHeight()
                } else {
                    navigationBarHeight
                }
            val pendingOperations = Ref.IntRef()
            // One pending operation per listed view, so a view that appears in both lists counts
            // twice.
            pendingOperations.element = statusBarAwareViewsList.size + navigationBarAwareViewsList.size
            // With no listed views no callback would fire, so both bar flags are cleared and the
            // queue is advanced here.
            if (pendingOperations.element == 0) {
                isStatusBarAnimating = false
                isNavigationBarAnimating = false
                finishIfIdle()
            } else {
                // MarginCallback gets 17 and the shared count. Each view, with or without margin
                // params, invokes it exactly once.
                val onViewProcessed = MarginCallback(17, pendingOperations, this)
                statusBarAwareViewsList.forEach { view ->
                    if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                        view.setTopMargin(statusBarHeight) { onViewProcessed() }
                    } else {
                        onViewProcessed()
                    }
                }
                navigationBarAwareViewsList.forEach { view ->
                    if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                        view.setBottomMargin(navigationBarHeight) { onViewProcessed() }
                    } else {
                        onViewProcessed()
                    }
                }
            }
        }
        // Automatic status-bar pass. Direct children of the content group whose on-screen top lies
        // above statusBarHeight get their top margin raised, while container views are searched
        // deeper instead.
        @Suppress("KotlinConstantConditions")
        if (statusBarState.state is DefaultList) {
            val rootView = window.decorView.findViewById<View>(android.R.id.content)
            val rootViewGroup = rootView.findContentGroup()
            rootViewGroup?.let {
                for (i in 0 until rootViewGroup.childCount) {
                    val view = rootViewGroup.getChildAt(i)
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    val top = location[1]
                    val isInFragmentClassNames = fragmentClassNames.any { StringUtils.matches(view.getClazzName(), it, false) }
                    if (!isInFragmentClassNames) {
                        if (!view.isSnackbar() && top < statusBarHeight) {
                            adjustStatusBarMargin(view)
                        }
                    } else {
                        val parent = view.parent as ViewGroup
                        // first is true when some visible sibling lies wholly above the container.
                        // The container is then not at the top, and its content is left alone.
                        val isStartOverlap = findOverlap(view, parent).first
                        if (view.isSnackbar()) continue
                        // Two findContentGroup steps reach the content. Example: a
                        // FragmentContainerView holding one FrameLayout that holds one
                        // LinearLayout scans the LinearLayout's children; if the FrameLayout had
                        // three children, the FrameLayout itself would be scanned.
                        val childViewGroup = view.findContentGroup() ?: continue
                        val restChild = childViewGroup.findContentGroup() ?: continue
                        if (!isStartOverlap) {
                            for (j in 0 until restChild.childCount) {
                                val view = restChild.getChildAt(j)
                                val location = IntArray(2)
                                view.getLocationOnScreen(location)
                                val top = location[1]
                                if (top < statusBarHeight) {
                                    adjustStatusBarMargin(view)
                                    // Only the first child found under the bar is adjusted.
                                    break
                                }
                            }
                        }
                    }
                }
            }
            // Cleared after the scan whether or not any margin changed. adjustStatusBarMargin
            // calls made while the flag was still set returned early from finishIfIdle.
            isStatusBarAnimating = false
            finishIfIdle()
        }
        // Automatic navigation pass, mirroring the status pass on the bottom edge: a view overlaps
        // when its bottom passes screenHeight minus navigationBarHeight. Example: heightPixels
        // 2400 and a bar of 126 give a threshold of 2274, so a view ending at 2400 is adjusted.
        if (navigationBarState.state is DefaultList) {
            @Suppress("KotlinConstantConditions")
            val rootView = window.decorView.findViewById<View>(android.R.id.content)
            val rootViewGroup = rootView.findContentGroup()
            rootViewGroup?.let {
                for (i in 0 until rootViewGroup.childCount) {
                    val view = rootViewGroup.getChildAt(i)
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    val top = location[1]
                    val bottom = top + view.height
                    val screenHeight = context.resources.displayMetrics.heightPixels
                    val isOverlappingNavigationBar = bottom > screenHeight - navigationBarHeight
                    val isInFragmentClassNames =
                        fragmentClassNames.any { StringUtils.matches(view.getClazzName(), it, false) }
                    if (!isInFragmentClassNames) {
                        if (!view.isSnackbar() && isOverlappingNavigationBar) {
                            adjustNavigationBarMargin(view)
                        }
                    } else {
                        val parent = view.parent as ViewGroup
                        // second is true when a visible sibling lies wholly below the container,
                        // in which case the container's content is not scanned.
                        val isUpOverlap = findOverlap(view, parent).second
                        if (view.isSnackbar()) continue
                        val childViewGroup = view.findContentGroup() ?: continue
                        val restChild = childViewGroup.findContentGroup() ?: continue
                        if (!isUpOverlap) {
                            for (j in 0 until restChild.childCount) {
                                val view = restChild.getChildAt(j)
                                val location = IntArray(2)
                                view.getLocationOnScreen(location)
                                val top = location[1]
                                val bottom = top + view.height
                                val screenHeight = context.resources.displayMetrics.heightPixels
                                val isOverlappingNavigationBar =
                                    bottom > screenHeight - navigationBarHeight
                                if (isOverlappingNavigationBar) {
                                    adjustNavigationBarMargin(view)
                                    break
                                }
                            }
                        }
                    }
                }
            }
            // As in the status pass, the flag is cleared once the scan ends.
            isNavigationBarAnimating = false
            finishIfIdle()
        }
        // Continue with the next queued request if idle
        finishIfIdle()
    }

    /**
     * Non-Activity contexts always allow changes; an Activity allows them until it is finishing or
     * destroyed.
     */
    fun canModifyLayout(): Boolean =
        when (val context = context) {
            is Activity -> !context.isFinishing && !context.isDestroyed
            else -> true // non-Activity contexts
        }

    companion object {
        val containerWindowCache = WeakHashMap<Any, Any>()

        /**
         * Finds the main content container inside the view hierarchy.
         * If the view is a ViewGroup with exactly one child, returns that child when it is a
         * ViewGroup and null otherwise. Else returns the view itself if it is a ViewGroup.
         */
        private fun View.findContentGroup(): ViewGroup? {
            // A ViewGroup whose single child is a plain View yields null rather than itself, and
            // callers then skip it.
            if (this is ViewGroup && this.childCount == 1) {
                val child = this.getChildAt(0)
                return child as? ViewGroup
            }
            return this as? ViewGroup
        }

        /**
         * Checks whether other visible children of the parent lie completely above
         * (first) or completely below (second) the given view.
         */
        private fun findOverlap(view: View, parent: ViewGroup): Pair<Boolean, Boolean> {
            // Vertical extents come from screen coordinates, so siblings are compared in the same
            // frame regardless of nesting.
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val top = location[1]
            val bottom = view.height + top
            var hasViewAbove = false
            var hasViewBelow = false
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                // The view itself and INVISIBLE or GONE children are ignored.
                if (child != view && child.visibility == View.VISIBLE) {
                    val childLocation = IntArray(2)
                    child.getLocationOnScreen(childLocation)
                    val childTop = childLocation[1]
                    // Touching edges count. With the view spanning 200 to 800, a sibling ending at
                    // 200 is above, one starting at 800 is below, and one spanning 150 to 300 is
                    // neither.
                    if (child.height + childTop <= top) {
                        hasViewAbove = true
                    } else if (childTop >= bottom) {
                        hasViewBelow = true
                    }
                    // Stops as soon as both answers are known.
                    if (hasViewAbove && hasViewBelow) {
                        break
                    }
                }
            }
            return Pair(hasViewAbove, hasViewBelow)
        }
    }
}
