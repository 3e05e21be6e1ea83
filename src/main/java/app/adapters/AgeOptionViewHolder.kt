/*
 * Holds the four child views of one age option row. They are looked up once, when the holder is
 * built, so AgeOptionAdapter can set them on each bind without searching the view tree again.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obverex.photoeditor.apps.R

class AgeOptionViewHolder(
    view: View
) : RecyclerView.ViewHolder(
    view
) {
    val container: View
    val ageImage: ImageView
    val ageLabel: TextView
    val selectedIcon: ImageView

    init {
        this.container = view.findViewById<View>(R.id.container)
        this.ageImage = view.findViewById<ImageView>(R.id.age_image)
        this.ageLabel = view.findViewById<TextView>(R.id.age_label)
        this.selectedIcon = view.findViewById<ImageView>(R.id.age_selected_icon)
    }
}
