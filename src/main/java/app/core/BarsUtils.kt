/*
 * Forwards status- and navigation-bar requests to the window's SystemUIController and loads images
 * into ImageViews with Glide. The fragment overloads resolve to the fragment's activity and do
 * nothing when it is detached. The many other names are aliases that end in one of the two
 * activity calls. loadImage builds Glide RequestOptions from the radius and size, then starts the
 * load.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ui.systembars.BaseStateHolder
import app.ui.systembars.IconType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ui.systemUiController
import java.io.File

/**
 * Status/navigation bar requests for an activity or a fragment's activity (through the window's
 * SystemUIController), and Glide image loading into ImageViews.
 */
object BarsUtils {

    @JvmStatic
    fun setStatusBarStyle(activity: Activity, type: BaseStateHolder, iconType: IconType) =
        activity.window.systemUiController().addStatusBarRequest(type, iconType)

    @JvmStatic
    fun setNavigationBarStyle(activity: Activity, type: BaseStateHolder, iconType: IconType) =
        activity.window.systemUiController().addNavigationBarRequest(type, iconType)

    @JvmStatic
    fun setStatusBarStyle(fragment: Fragment, type: BaseStateHolder, iconType: IconType) {
        // activity is null while the fragment isn't attached, and the request is then dropped.
        fragment.activity?.let { setStatusBarStyle(it, type, iconType) }
    }

    @JvmStatic
    fun setNavBarStyle(fragment: Fragment, type: BaseStateHolder, iconType: IconType) {
        fragment.activity?.let { setNavigationBarStyle(it, type, iconType) }
    }

    @JvmStatic
    fun setStatusBar(fragment: Fragment, type: BaseStateHolder, iconType: IconType) = setStatusBarStyle(fragment, type, iconType)

    @JvmStatic
    fun setNavigationBar(fragment: Fragment, type: BaseStateHolder, iconType: IconType) = setNavBarStyle(fragment, type, iconType)

    @JvmStatic
    fun setupStatusBar(activity: Activity, type: BaseStateHolder, iconType: IconType) = setStatusBarStyle(activity, type, iconType)

    @JvmStatic
    fun setupNavigationBar(activity: Activity, type: BaseStateHolder, iconType: IconType) = setNavigationBarStyle(activity, type, iconType)

    @JvmStatic
    fun setSystemBarsStyle(activity: Activity, edgeToEdgeType: BaseStateHolder, mIconType: IconType) =
        setStatusBarStyle(activity, edgeToEdgeType, mIconType)

    @JvmStatic
    fun setNavigationBarsStyle(activity: Activity, edgeToEdgeType: BaseStateHolder, iconType: IconType) =
        setNavigationBarStyle(activity, edgeToEdgeType, iconType)

    /**
     * Only the status bar request is made here.
     */
    @JvmStatic
    fun setupEdgeToEdge(activity: Activity, type: BaseStateHolder, iconType: IconType) = setStatusBarStyle(activity, type, iconType)

    /**
     * Only the navigation bar request is made here.
     */
    @JvmStatic
    fun setupSystemBars(activity: Activity, type: BaseStateHolder, iconType: IconType) = setNavigationBarStyle(activity, type, iconType)

    /** Loads a drawable id, Uri, File or URL; a radius above 0 rounds the corners, w/h above 0 resize. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(context: Context, imageView: ImageView, source: Any?, radius: Float = 0f, width: Int = 0, height: Int = 0) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped frame;
        // for example, radius 8 on a density-2.5 screen gives 20 px.
        var options = if (radius > 0f) RequestOptions().transform(CenterCrop(), RoundedCorners(dp(context, radius))) else RequestOptions()
        // Both sizes must be positive; a single positive size is ignored and Glide takes the size
        // from the view.
        if (width > 0 && height > 0) options = options.override(width, height)
        Glide.with(context).load(source).apply(options).into(imageView)
    }

    @JvmStatic
    fun loadMediaUri(context: Context, imageView: ImageView, file: File?, radius: Float, width: Int, height: Int) =
        loadImage(context, imageView, file, radius, width, height)

    /**
     * Converts dp to px and never returns less than 1, so a tiny positive radius such as 0.1 at
     * density 2 (0.2, truncated to 0) still gives a one-pixel radius.
     */
    private fun dp(context: Context, value: Float): Int = (value * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
}
