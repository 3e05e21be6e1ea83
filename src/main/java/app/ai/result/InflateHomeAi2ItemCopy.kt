/*
 * Internal twin of InflateHomeAi2Item with the identical ItemHomeAi2Binding::inflate factory, so
 * both produce the same row binding.
 */
package app.ai.result

import android.view.LayoutInflater
import app.ui.recycler.RowInflater
import android.view.ViewGroup
import com.obverex.photoeditor.apps.databinding.ItemHomeAi2Binding

internal object InflateHomeAi2ItemCopy : RowInflater {
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemHomeAi2Binding = ItemHomeAi2Binding::inflate
}
