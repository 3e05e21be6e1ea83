/*
 * Ties a view binding to the view's lifetime: the constructor's inflate function builds it in
 * onCreateView, and binding throws before that or after onDestroyView. navController finds the
 * fragment's NavHostFragment controller. showLoadingAndShareBitmap writes a bitmap to the cache
 * off the main thread, then starts a share chooser.
 */
package com.github.cyvirel.base.activities

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Base fragment of the app's screens: inflates its view binding in onCreateView through the given
 * inflate function and drops it in onDestroyView.
 */
abstract class CommonFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    /**
     * Null outside the view's lifetime, so a destroyed view's hierarchy is not held.
     */
    private var _binding: VB? = null

    /** The view's binding; valid between onCreateView and onDestroyView. */
    val binding: VB
        get() = requireBinding()

    val navController: NavController
        get() = NavHostFragment.findNavController(this)

    fun requireBinding(): VB =
        _binding ?: throw IllegalStateException("Binding of $this used outside its view's lifetime")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val created = inflate(inflater, container, false)
        _binding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so any later binding access throws instead of touching a dead view.
        _binding = null
    }

    /**
     * Shows a spinner over the screen while the bitmap is written to the cache, then opens the share
     * chooser for it through the app's FileProvider.
     */
    fun showLoadingAndShareBitmap(to: Bitmap) {
        val activity = activity ?: return
        val root = activity.window.decorView as ViewGroup
        val loader = ProgressBar(activity)
        // The spinner covers the whole decor view until the write finishes, whether it succeeded
        // or not.
        root.addView(loader, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        lifecycleScope.launch {
            val file = try {
                withContext(Dispatchers.IO) {
                    // runCatching turns any write failure into a null file, so the share is
                    // skipped instead of the coroutine failing.
                    runCatching {
                        // The name carries the millisecond clock. PNG is lossless, so the quality
                        // of 100 has no effect.
                        File(activity.cacheDir, "share").apply { mkdirs() }.let { dir ->
                            File(dir, "share_${System.currentTimeMillis()}.png").also { out ->
                                FileOutputStream(out).use { to.compress(Bitmap.CompressFormat.PNG, 100, it) }
                            }
                        }
                    }.getOrNull()
                }
            } finally {
                // finally removes the spinner even when the coroutine is cancelled during the
                // write.
                root.removeView(loader)
            }
            // Skips sharing when the write failed or the fragment left its activity meanwhile,
            // since startActivity needs an attached fragment.
            if (file == null || !isAdded) return@launch
            // The authority has to match a FileProvider declared as packageName plus ".provider",
            // whose paths include the cache's share folder.
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
            // The read grant lets whichever app is chosen open the content uri.
            val intent = Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(intent, null))
        }
    }
}
