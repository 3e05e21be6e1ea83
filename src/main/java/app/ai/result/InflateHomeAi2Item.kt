/*
 * Gives the row inflater ItemHomeAi2Binding::inflate as its factory, called with inflater,
 * optional parent and attach flag.
 */
package app.ai.result

import android.view.LayoutInflater
import app.ui.recycler.RowInflater
import android.view.ViewGroup
import com.obverex.photoeditor.apps.databinding.ItemHomeAi2Binding

object InflateHomeAi2Item : RowInflater {
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemHomeAi2Binding = ItemHomeAi2Binding::inflate
}
