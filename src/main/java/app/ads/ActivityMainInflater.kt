/*
 * Supplies a function object that inflates the main activity's view binding from a LayoutInflater.
 */
package app.ads

import android.view.LayoutInflater
import com.obverex.photoeditor.apps.databinding.ActivityMainBinding

object ActivityMainInflater : (LayoutInflater) -> ActivityMainBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityMainBinding.inflate(inflater)
}
