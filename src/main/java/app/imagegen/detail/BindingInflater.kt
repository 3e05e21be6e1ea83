/*
 * Supplies the fragment's view binding as a plain three-argument function object, passing the
 * inflater, optional parent and attach flag unchanged to the generated inflate method.
 */
package app.imagegen.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obverex.photoeditor.apps.databinding.FragmentImageGenerationBinding

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentImageGenerationBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentImageGenerationBinding {
        return FragmentImageGenerationBinding.inflate(inflater, container, attachToRoot)
    }
}
