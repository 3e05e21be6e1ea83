/*
 * Gives the row inflater ItemHomeAi1Binding::inflate as its factory, called with inflater,
 * optional parent and attach flag.
 */
package app.ai.result

import android.view.LayoutInflater
import app.ui.recycler.RowInflater
import android.view.ViewGroup
import com.obverex.photoeditor.apps.databinding.ItemHomeAi1Binding

internal object InflateHomeAi1Item : RowInflater {
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemHomeAi1Binding = ItemHomeAi1Binding::inflate
}
