/*
 * Inflates FragmentHomeAiBinding as a function object, passing the inflater, optional parent and
 * attach flag straight to the generated inflate method.
 */
package app.ai.result

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obverex.photoeditor.apps.databinding.FragmentHomeAiBinding

object HomeAIBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeAiBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentHomeAiBinding = FragmentHomeAiBinding.inflate(inflater, container, attachToParent)
}
