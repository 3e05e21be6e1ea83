package debugpanel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.cyvirel.utils.databinding.ItemFirebaseEventBinding

/** Shows the debug panel's rows: key as title, value as description, rank as info. */
class DebugAdapter : RecyclerView.Adapter<DebugAdapter.Holder>() {

    var items: List<DebugEntry> = emptyList()

    class Holder(val binding: ItemFirebaseEventBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemFirebaseEventBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvTitle.text = item.key
        holder.binding.tvDescription.text = item.value
        holder.binding.tvInfo.text = "#${item.rank}"
        holder.binding.tvTimestamp.text = ""
        // A tap copies the row to the clipboard.
        holder.itemView.setOnClickListener(app.paywall.ClickDispatcher(6, holder, item))
    }

    override fun getItemCount(): Int = items.size
}
