/*
 * Shows age choices as a list of image rows, marking the row whose age equals selectedAge as
 * selected. Each bind sets that row's selection state and gives it a ClickDispatcher that carries
 * code 8, this adapter and the option. Reassigning options or selectedAge does not redraw
 * anything; rows show the new values only when they are bound again.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ai.result.AiImageResultCallback
import app.paywall.ClickDispatcher
import com.obverex.photoeditor.apps.R

class AgeOptionAdapter(
    var options: ArrayList<AgeOption>,
    var selectedAge: Int?,
    val onOptionClick: AiImageResultCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns AgeOptionViewHolder.
        val ageOptionHolder: AgeOptionViewHolder = holder as AgeOptionViewHolder
        val option = options[position]
        ageOptionHolder.ageImage.setImageResource(option.imageRes)
        ageOptionHolder.ageLabel.text = option.age.toString()
        // When selected, the row's container is marked selected, the check icon is shown and the
        // image drops to half opacity. Otherwise the icon is GONE and the opacity is back to 1.
        val isSelected = option.age == selectedAge
        ageOptionHolder.container.isSelected = isSelected
        ageOptionHolder.selectedIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
        ageOptionHolder.ageImage.alpha = if (isSelected) 0.5f else 1f

        ageOptionHolder.itemView.setOnClickListener(ClickDispatcher(8, this, option))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_age_transformation_option, parent, false)
        return AgeOptionViewHolder(view)
    }
}
