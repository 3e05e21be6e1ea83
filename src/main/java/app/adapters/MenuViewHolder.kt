/*
 * Caches the icon and name views of one top menu row. They are looked up by id once, when the
 * holder is created.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obverex.photoeditor.apps.R

class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: ImageView = view.findViewById(R.id.top_menu_icon)
    val name: TextView = view.findViewById(R.id.top_menu_name)
}
