/*
 * Supplies a function object that inflates the splash activity's view binding from a
 * LayoutInflater.
 */
package app.ads

import android.view.LayoutInflater
import com.obverex.photoeditor.apps.databinding.ActivitySplashBinding

object ActivitySplashInflater : (LayoutInflater) -> ActivitySplashBinding {
    override fun invoke(inflater: LayoutInflater) = ActivitySplashBinding.inflate(inflater)
}
