package com.github.cyvirel.base.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import app.ui.systembars.BaseStateHolder
import app.ui.systembars.IconType

/**
 * Base of the app's dialogs: inflates the binding, shows it full width over a dimmed, optionally
 * blurred window, and styles the system bars from the overridable properties.
 */
open class CommonDialog<VB : ViewBinding>(
    activity: Activity,
    private val bindingFactory: (LayoutInflater) -> VB,
    private val onBind: (VB, Dialog) -> Unit = { _, _ -> },
) : ComponentDialog(activity) {

    /**
     * The Java form with a defaults mask (bit 4 leaves onBind at its default); it also takes
     * untyped inflate functions and binders.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        activity: Activity,
        bindingFactory: (LayoutInflater) -> Any?,
        onBind: Function2<*, *, *>?,
        defaults: Int,
        marker: Any?,
    ) : this(
        activity,
        { inflater -> bindingFactory(inflater) as VB },
        if (onBind == null || defaults and 4 != 0) { _, _ -> } else onBind as (VB, Dialog) -> Unit,
    )

    lateinit var binding: VB

    open val statusBarIconType: IconType get() = IconType.LIGHT
    open val navigationBarIconType: IconType get() = IconType.LIGHT
    open val isHideSystemBars: Boolean get() = false
    open val isBlur: Boolean get() = false
    /** How a bar lays out against the dialog; null keeps the window's own fitting. */
    open val statusBarScreenType: BaseStateHolder? get() = null
    open val navigationBarScreenType: BaseStateHolder? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingFactory(layoutInflater)
        setContentView(binding.root)
        onBind(binding, this)
        styleWindow()
    }

    private fun styleWindow() {
        val window = window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (isBlur && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            window.attributes = window.attributes.also { it.blurBehindRadius = 24 }
        }
        if (statusBarScreenType != null || navigationBarScreenType != null) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = statusBarIconType == IconType.DARK
        controller.isAppearanceLightNavigationBars = navigationBarIconType == IconType.DARK
        if (isHideSystemBars) {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        }
    }
}
