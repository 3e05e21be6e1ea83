/*
 * Fills a RecyclerView with one kind of row. The RowInflater's factory makes each row's binding
 * and keeps it in the row view's tag, and binding a row reads it back to show the item's name and
 * picture. Room types, styles and palettes are drawn, and any other item leaves the row unchanged.
 * A tap reports the row's current position and the item at that position.
 */
package app.ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.obverex.photoeditor.apps.data.model.ColorPalette
import com.obverex.photoeditor.apps.data.model.RoomType
import com.obverex.photoeditor.apps.data.model.Style
import com.obverex.photoeditor.apps.databinding.ItemHomeAi1Binding
import com.obverex.photoeditor.apps.databinding.ItemHomeAi2Binding

/** An object that inflates one kind of list row (InflateHomeAi1Item, InflateHomeAi2Item, ...). */
interface RowInflater {
    val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
}

/** One-kind lists of the AI Home steps: rooms, styles and palettes. */
object RecyclerSetup {

    /** Shows one row per item (its name and picture); a tap calls onClick(position, item). */
    fun <T> bind(recyclerView: RecyclerView, inflater: RowInflater, onClick: (Int, T) -> Unit, items: List<T>) {
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Passing false leaves it to the RecyclerView to attach the row, which it does
                // itself.
                val binding = inflater.bindingFactory(LayoutInflater.from(parent.context), parent, false)
                return object : RecyclerView.ViewHolder(binding.root) {}.also { it.itemView.tag = binding }
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                showItem(holder.itemView.tag as ViewBinding, item)
                holder.itemView.setOnClickListener {
                    // The position is read when the row is tapped, not when it is bound, so it
                    // stays right after the list shifts. A row that is being removed gives
                    // NO_POSITION, and its tap is ignored.
                    val current = holder.bindingAdapterPosition
                    if (current != RecyclerView.NO_POSITION) onClick(current, items[current])
                }
            }
        }
    }

    private fun showItem(binding: ViewBinding, item: Any?) {
        val (nameRes, pictureRes) = when (item) {
            is RoomType -> item.nameRes to item.iconRes
            is Style -> item.nameRes to item.imageRes
            is ColorPalette -> item.nameRes to item.imageRes
            else -> return
        }
        // A binding of any other kind shows nothing.
        when (binding) {
            is ItemHomeAi1Binding -> { binding.name.setText(nameRes); binding.icon.setImageResource(pictureRes) }
            is ItemHomeAi2Binding -> { binding.name.setText(nameRes); binding.image.setImageResource(pictureRes) }
        }
    }
}
