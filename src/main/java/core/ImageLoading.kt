package core

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.core.BarsUtils
import app.ui.systembars.BaseStateHolder
import app.ui.systembars.IconType

/** Loads an image (Uri, File, URL or drawable id) into the view. */
fun Context.loadImage(imageView: ImageView, source: Any?) = BarsUtils.loadImage(this, imageView, source)

/** Loads an image resized to width x height with rounded corners. */
fun Context.loadImageWithRatio(imageView: ImageView, source: Any?, radius: Float, width: Int, height: Int) =
    BarsUtils.loadImage(this, imageView, source, radius, width, height)

fun applyStatusBar(fragment: Fragment, type: BaseStateHolder, iconType: IconType) = BarsUtils.setStatusBar(fragment, type, iconType)

fun applyNavigationBar(fragment: Fragment, type: BaseStateHolder, iconType: IconType) = BarsUtils.setNavigationBar(fragment, type, iconType)
