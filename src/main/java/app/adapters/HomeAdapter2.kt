/*
 * Shows a list of HomeItem tiles in a RecyclerView and draws each row's download state over it.
 * The state is kept by position in three collections. downloadingItems and progressMap drive a
 * percentage bar. doneItems drives a finished look, whose status icon also depends on
 * DynamicInstallHelper.finished. setDownloading changes the loading set and asks for that row to
 * be rebound. onBindViewHolder then reads the collections back through the holder's adapter
 * reference.
 */
package app.adapters

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.editor.DynamicInstallHelper
import app.home.HomeItemClickHandler
import androidx.core.math.MathUtils
import app.views.hide
import app.views.show
import com.obverex.photoeditor.apps.data.model.HomeItem
import com.obverex.photoeditor.apps.databinding.ItemHomeBinding

class HomeAdapter2(
    val items: ArrayList<HomeItem>,
    val listener: HomeItemClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions with a download in progress. If a position is also in doneItems, the loading look
     * wins because it is checked first in onBindViewHolder.
     */
    val downloadingItems = mutableSetOf<Int>()
    /**
     * Download percentage for each position. A missing entry shows as 0%.
     */
    val progressMap = mutableMapOf<Int, Int>()
    /**
     * Positions whose download has finished. setDownloading never adds to this set, so it is
     * filled from outside this class.
     */
    val doneItems = mutableSetOf<Int>()
    /**
     * Out-of-range positions are ignored. Ending a download also drops its progress entry, so a
     * restart begins at 0%.
     */
    fun setDownloading(position: Int, loading: Boolean) {
        if (position !in items.indices) return
        if (loading) downloadingItems.add(position) else {
            downloadingItems.remove(position)
            progressMap.remove(position)
        }
        notifyItemChanged(position)
    }



    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as HomeViewHolder
        val item = items[position]
        val binding = viewHolder.binding
        val adapter = viewHolder.adapter

        // The marquee only scrolls when it is single-line, selected and focused together. A repeat
        // limit of -1 makes it scroll without end.
        binding.itemTitle.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            isSingleLine = true
            isSelected = true
            isHorizontalScrollBarEnabled = true
            ellipsize = TextUtils.TruncateAt.MARQUEE
            marqueeRepeatLimit = -1
            gravity = Gravity.CENTER
            setLines(1)
            setMaxLines(1)
            setSelected(true)
            requestFocus()
        }

        binding.itemBackground.background = binding.root.context.getDrawable(item.imageResId)
        binding.itemIcon.setImageResource(item.iconResId)
        binding.itemTitle.text = item.title

        val pos = viewHolder.absoluteAdapterPosition
        val isLoading = adapter.downloadingItems.contains(pos)
        val isDone = adapter.doneItems.contains(pos)
        val progress = adapter.progressMap[pos] ?: 0

        // The value is clamped before use. For example, a progress of 130 gives a full bar and the
        // text 100%, and -5 gives an empty bar and 0%.
        if (isLoading) {
            binding.itemLoading.show()
            binding.itemProgress.show()
            binding.itemProgress.isIndeterminate = false
            binding.itemProgress.progress = MathUtils.clamp(progress, 0, 100)
            binding.itemProgress.progressTintList = android.content.res.ColorStateList.valueOf(Color.parseColor("#4CAF50"))
            binding.itemProgressText.show()
            binding.itemProgressText.text = "${MathUtils.clamp(progress, 0, 100)}%"
            binding.itemStatusIcon.hide()
            binding.itemBackground.alpha = 0.6f
        } else if (isDone) {
            binding.itemLoading.show()
            binding.itemProgress.hide()
            binding.itemProgressText.hide()
            if (DynamicInstallHelper.finished) {
                binding.itemStatusIcon.show()
            } else {
                binding.itemStatusIcon.hide()
            }
            binding.itemBackground.alpha = 1f
        } else {
            binding.itemLoading.hide()
            binding.itemBackground.alpha = 1f
        }
    }

}
