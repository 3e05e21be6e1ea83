/*
 * Keeps one app-wide toolbar in step with navigation. setupToolbar stores the activity, nav
 * controller, toolbar view and default style, then registers a destination listener. Icon buttons
 * are registered per destination id in fragmentMap. On each destination change, invokeSetupToolbar
 * empties both icon containers, sets the destination label as the title, re-adds only that
 * destination's icons, reapplies the default style and hands the title view to the caller's
 * binder. setupToolbar has to run before icons are added, because addIconButton returns early
 * without an activity, and a later setupToolbar call replaces every stored reference.
 */
package com.obverex.photoeditor.apps.ui.toolbar

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.views.hide
import app.views.show
import app.toolbar.ToolbarItemView

@Keep
@SuppressLint("StaticFieldLeak")
object ToolbarHelper {
    private var navController: NavController? = null
    private var mActivity: Activity? = null
    private var mToolbarView: ToolbarView? = null
    /**
     * Maps a destination id to the icons shown there, in insertion order. Within one list a viewId
     * occurs at most once, because addIconButton removes an entry with the same tag before adding.
     */
    private val fragmentMap: MutableMap<Int, MutableList<ToolbarIconData>> = mutableMapOf()
    /**
     * ToolbarView.applyDefaultStyle reads this rather than taking a parameter. Until setupToolbar
     * assigns it, views are styled from a default-constructed ToolbarDefaultData().
     */
    var defaultData = ToolbarDefaultData()
        private set

    /** Sets up the toolbar container and default data. */
    @SuppressLint("ResourceAsColor")
    fun setupToolbar(
        activity: Activity,
        navController: NavController,
        toolbarView: ToolbarView,
        defaultData: ToolbarDefaultData,
        titleBindListener: (Int, TextView) -> Any?
    ) {
        this.mActivity = activity
        this.mToolbarView = toolbarView
        this.defaultData = defaultData
        this.navController = navController
        // A new toolbar starts without the icons an earlier activity added (such as PRO before a purchase).
        fragmentMap.clear()

        // Runs after defaultData is stored, because applyDefaultStyle reads
        // ToolbarHelper.defaultData.
        toolbarView.applyDefaultStyle()

        // NavController calls a newly added listener at once when a current destination exists, so
        // the first screen gets its title and icons without any navigation.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            invokeSetupToolbar(titleBindListener, controller, destination, arguments)
        }
    }

    /** The toolbar's navigation (back) tap: goes up one destination. */
    fun handleNavigationClick(view: View) {
        // Does nothing until setupToolbar has stored a controller.
        navController?.navigateUp()
    }

    /** The toolbar's menu tap: opens the activity's options menu. */
    fun handleMenuClick(view: View) {
        mActivity?.openOptionsMenu()
    }

    /** Set toolbar title dynamically. */
    fun setTitle(title: String) {
        mToolbarView?.setTitle(title)
    }

    /** Show the toolbar. */
    fun showToolbar() {
        mToolbarView?.show()
    }

    /** Hide the toolbar. */
    fun hideToolbar() {
        mToolbarView?.hide()
    }

    /** Set toolbar background color. */
    fun setBackground(@ColorRes color: Int?) {
        // A null color leaves the background unchanged. Otherwise the value is a color resource
        // id, which ToolbarView resolves with context.getColor.
        color?.let { mToolbarView?.setBackground(it) }
    }


    /** Add or update icons in the right section. */
    fun addRightIconButton(
        tag: String,
        destinationIds: IntArray,
        iconRes: Int? = null,
        size: Pair<Int, Int>? = null,
        paddingHorizontal: Int? = null,
        paddingVertical: Int? = null,
        scaleType: ImageView.ScaleType? = null,
        onClick: (View) -> Unit = {}
    ) = addIconButton(tag, destinationIds, iconRes, ToolbarLayoutType.RIGHT, size, paddingHorizontal, scaleType, onClick)

    /** Add or update icons in the left section. */
    fun addLeftIconButton(
        tag: String,
        destinationIds: IntArray,
        iconRes: Int? = null,
        size: Pair<Int, Int>? = null,
        paddingHorizontal: Int? = null,
        paddingVertical: Int? = null,
        scaleType: ImageView.ScaleType? = null,
        onClick: (View) -> Unit = {}
    ) = addIconButton(tag, destinationIds, iconRes, ToolbarLayoutType.LEFT, size, paddingHorizontal, scaleType, onClick)

    /** Add icon button to the specified section. */
    @Suppress("LongParameterList")
    private fun addIconButton(
        viewId: String,
        fragmentId: IntArray,
        iconRes: Int? = null,
        layoutType: ToolbarLayoutType,
        imageSize: Pair<Int, Int>? = null,
        paddingHorizontal: Int? = null,
        scaleType: ImageView.ScaleType? = null,
        onClickListener: (View) -> Unit
    ) {
        // Without an activity the button is dropped, not queued for later.
        val activity = mActivity ?: return

        // One view instance is built and shared by every listed destination id. ToolbarView
        // detaches it from its current parent before adding it again.
        val toolbarItemView = ToolbarItemView(
            context = activity,
            viewId = viewId,
            textRes = null,
            iconRes = iconRes,
            backgroundRes = null,
            iconSize = imageSize,
            textColor = null,
            drawableStart = null,
            startPadding = paddingHorizontal,
            endPadding = paddingHorizontal,
            scaleType = scaleType
        )

        toolbarItemView.setItemClickListener(viewId, onClickListener)

        fragmentId.forEach { fragmentIdItem ->
            fragmentMap.getOrPut(fragmentIdItem) { mutableListOf() }.apply {
                // Re-adding a tag replaces the old entry, so the newest icon, side and listener
                // win. The entry moves to the end: with [a, b], adding a again gives [b, a].
                removeAll { it.viewId == viewId }
                add(ToolbarIconData(viewId, layoutType, toolbarItemView))
            }
            // If the current screen is one of the listed destinations, the toolbar is rebuilt at
            // once. Other destinations pick the icon up on their next destination change.
            val currentDestinationId = navController?.currentDestination?.id
            if (currentDestinationId == fragmentIdItem) {
                refreshToolbarForFragment(fragmentIdItem)
            }
        }
    }

    /** Set click listener for an existing toolbar icon. */
    fun setIconOnClickListener(viewId: String, onClickListener: (View) -> Unit) {
        // Searches every destination's list and updates only the first match. A view shared by one
        // addIconButton call therefore changes on all its destinations at once.
        val allIcons = fragmentMap.values.flatten()
        val icon = allIcons.firstOrNull { it.viewId == viewId }?.view

        if (icon is ToolbarItemView) {
            icon.setItemClickListener(viewId, onClickListener)
        }
        else {
            Log.w("ToolbarHelper", "Toolbar icon with viewId '$viewId' not found or not initialized yet")
        }
    }

    /** Handle navigation changes. */
    fun invokeSetupToolbar(
        titleBindListener: (fragmentId: Int, titleView: TextView) -> Any?,
        navController: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val fragmentId = destination.id
        clearToolbar()
        // A destination without a label gets an empty title rather than keeping the previous one.
        setTitle(destination.label?.toString().orEmpty())
        refreshToolbarForFragment(fragmentId)
        // Restores the default title style before the binder runs, so styling applied by an
        // earlier binder call does not carry over.
        mToolbarView?.applyDefaultStyle()
        mToolbarView?.titleView?.let {
            // Runs last, so the binder can override the label and the default style for this
            // destination. Its return value is ignored.
            titleBindListener(fragmentId, it)
        }
    }

    /** Refresh toolbar icons based on the navigated fragment. */
    private fun refreshToolbarForFragment(fragmentId: Int) {
        // Empties both containers first, so icons registered for other destinations never linger.
        clearToolbar()

        // A destination with no entry leaves both containers empty. Icons are added in list order,
        // so each side keeps its registration order.
        fragmentMap[fragmentId]?.forEach { iconData ->
            try {
                when (iconData.toolbarLayoutType) {
                    ToolbarLayoutType.RIGHT -> mToolbarView?.addRightView(iconData.view)
                    ToolbarLayoutType.LEFT -> mToolbarView?.addLeftView(iconData.view)
                }
                // The pro button pulses to draw attention
                if (iconData.viewId == "home_pro") {
                    startPulseAnimation(iconData.view)
                }
            }
            catch (e: Exception) {
                // A failing icon is logged and skipped, and the remaining icons are still added.
                Log.e("ToolbarHelper", "Error adding toolbar icon: ${iconData.viewId}")
            }
        }
    }

    /** Clear the toolbar before refreshing. */
    private fun clearToolbar() {
        // Only the containers are emptied. The views stay in fragmentMap and can be re-added
        // later.
        mToolbarView?.apply {
            leftIconContainer.removeAllViews()
            rightIconContainer.removeAllViews()
            invalidate()
        }
    }

    /**
     * Scales the view around its centre from 100% to 108% and back, repeating until the animation
     * is cleared or replaced.
     */
    private fun startPulseAnimation(view: View) {
        val pulseAnim =
            ScaleAnimation(
                1.0f, 1.08f,  // X scale from 1.0 to 1.08
                1.0f, 1.08f,  // Y scale from 1.0 to 1.08
                Animation.RELATIVE_TO_SELF, 0.5f,  // Pivot X center
                Animation.RELATIVE_TO_SELF, 0.5f   // Pivot Y center
            ).apply {
                // With REVERSE mode, one pulse grows for 800 ms and shrinks for 800 ms.
                duration = 800
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
                fillAfter = true
            }

        view.startAnimation(pulseAnim)
    }
}
