/*
 * Wraps FragmentAiImageBinding.inflate as a three-argument function object, so code that expects
 * an inflater, a nullable parent and an attach flag can produce this binding.
 */
package app.ai.result

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obverex.photoeditor.apps.databinding.FragmentAiImageBinding

object FragmentAiImageInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAiImageBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentAiImageBinding {
        return FragmentAiImageBinding.inflate(layoutInflater, viewGroup, attachToParent)
    }
}
