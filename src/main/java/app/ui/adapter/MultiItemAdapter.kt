/*
 * Drives one RecyclerView in one of three fixed modes, reusing four untyped fields differently per
 * mode. Mode 0 holds the control view, titles, per-row subtitles and icons; mode 1 holds the item
 * list, a binding factory, a bind function and the last created binding. Mode 2 expects a
 * FragmentActivity in dataSource and a StyleData list in holderData, which the no-argument
 * constructor leaves unset, so callers must assign them before the list is measured. Each override
 * branches on mode and casts these fields to match.
 */
package app.ui.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.StyleViewHolder
import app.detail2.SwitchLambda
import app.dialogs.ClickDispatcher
import bindings.ItemBinding
import callbacks.AdapterCallback
import com.bumptech.glide.Glide
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.data.model.StyleData
import com.obverex.photoeditor.apps.databinding.ItemStyleBinding
import imagecache.CacheStrategy
import imageload.LoadOptions
import imaging.ScaleStrategy
import imaging.ScaleTransformation
import itemlist.BindingViewHolder
import itemlist.ItemClickAction
import player.PlayerBase
import views.ViewUtils

// Serves three list types: settings rows (mode 0), generic bound items (mode 1) and style thumbnails (mode 2).
class MultiItemAdapter private constructor(val mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mode 2 overwrites this with the binding of whichever holder was bound last.
     */
    var host: Any? = null
    var dataSource: Any? = null
    var callback: Any? = null
    var holderData: Any? = null

    constructor() : this(2)

    constructor(
        createBinding: (LayoutInflater, ViewGroup, Boolean) -> ItemBinding,
        bind: (ItemBinding, Any?, Int) -> Unit
    ) : this(1) {
        this.dataSource = createBinding
        this.callback = bind
        this.host = ArrayList<Any?>()
    }

    constructor(context: ControlView, titles: Array<String>, icons: Array<Drawable?>) : this(0) {
        this.host = context
        this.dataSource = titles
        // Subtitles start all null, which hides every description view until an entry is filled
        // in.
        this.callback = Array<String?>(titles.size) { null }
        this.holderData = icons
    }

    /**
     * Decides row visibility by position in mode 0: row 0 needs command 13, row 1 needs both 30
     * and 29, later rows always show, and with no player every row is hidden.
     */
    fun isSupported(feature: Int): Boolean {
        val ctx = this.host as ControlView
        val engine = ctx.player ?: return false
        return when (feature) {
            0 -> (engine as PlayerBase).isCommandAvailable(13)
            1 -> (engine as PlayerBase).isCommandAvailable(30) && (ctx.player as PlayerBase).isCommandAvailable(29)
            else -> true
        }
    }

    /**
     * Counts titles, list items or styles depending on mode; in mode 2 the list must be assigned
     * first or this throws.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> (dataSource as Array<String>).size
            1 -> (host as ArrayList<*>).size
            else -> (holderData as List<*>).size
        }
    }

    /**
     * Only settings rows report stable ids, equal to their position.
     */
    override fun getItemId(position: Int): Long {
        return when (mode) {
            0 -> position.toLong()
            else -> super.getItemId(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val viewHolder = holder as SettingViewHolder
                // Hidden rows get 0x0 layout params instead of being removed, so positions keep
                // matching the title array; shown rows get match-parent width and wrap-content
                // height.
                if (isSupported(position)) {
                    viewHolder.itemView.layoutParams = RecyclerView.LayoutParams(-1, -2)
                } else {
                    viewHolder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }

                val titleView = viewHolder.mainText
                val imageView = viewHolder.iconView
                val descView = viewHolder.subText

                titleView.text = ((dataSource as Array<String>)[position])
                val sub = (callback as Array<String?>)[position]
                // A null subtitle or icon hides that view.
                if (sub == null) descView.visibility = View.GONE else descView.text = sub
                val icon = (holderData as Array<Drawable?>)[position]
                if (icon == null) imageView.visibility = View.GONE else imageView.setImageDrawable(icon)
            }

            1 -> {
                val viewHolder = holder as BindingViewHolder
                val item = (host as ArrayList<Any?>)[position]
                val bind = callback as (ItemBinding, Any?, Int) -> Unit
                bind.invoke(viewHolder.binding, item, position)
                val itemView = viewHolder.itemView
                // Event name comes from the binding root's class name, e.g. a FrameLayout root at
                // position 3 gives "framelayout_item_3_click".
                val rootName = viewHolder.binding.root.javaClass.simpleName.lowercase()
                val eventName = rootName + "_item_" + position + "_click"
                val action = ItemClickAction(this, item, position, viewHolder)
                // The listener is replaced on every bind so it captures this position, item and
                // holder.
                itemView.setOnClickListener(ClickDispatcher(SwitchLambda(itemView, eventName, 5, action), 4))
            }

            else -> {
                val viewHolder = holder as StyleViewHolder
                val item = (holderData as List<StyleData>)[position]
                // Keeps this holder's binding in host, replacing whatever an earlier bind left
                // there.
                host = viewHolder.binding

                // Loads the thumbnail with the standard disk cache, fit scaling, no animation and
                // a placeholder until the image arrives.
                val diskCacheOptions = LoadOptions().diskCacheStrategy(CacheStrategy.STANDARD)
                val requestOptions = diskCacheOptions
                    .scaleOnlyTransform(ScaleStrategy.FIT, ScaleTransformation(), true)
                    .dontAnimate()
                val request = Glide.with(dataSource as androidx.fragment.app.FragmentActivity)
                    .load(item.thumbnail)
                    .apply(requestOptions)
                    .placeholder(R.drawable.ic_app_placeholder)
                request.into((host as ItemStyleBinding).itemImageview)
                // Both branches set visibility because recycled holders keep the previous item's
                // state.
                if (item.selected) {
                    ViewUtils.show((host as ItemStyleBinding).selectItemBackground)
                    ViewUtils.show((host as ItemStyleBinding).itemCheckbox)
                } else {
                    ViewUtils.hide((host as ItemStyleBinding).selectItemBackground)
                    ViewUtils.hide((host as ItemStyleBinding).itemCheckbox)
                }
                com.facebook.internal.x_2.a0(viewHolder.itemView, AdapterCallback(13, this, item))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                val ctx = host as ControlView
                // Inflates without attaching, leaving attachment to the RecyclerView.
                val view = LayoutInflater.from(ctx.context)
                    .inflate(androidx.media3.ui.R.layout.exo_styled_settings_list_item, parent, false)
                SettingViewHolder(ctx, view)
            }

            1 -> {
                // Each newly created binding is also stored in holderData, replacing the previous
                // one.
                holderData = (dataSource as (LayoutInflater, ViewGroup, Boolean) -> ItemBinding)
                    .invoke(LayoutInflater.from(parent.context), parent, false)
                BindingViewHolder(holderData as ItemBinding)
            }

            else -> {
                val binding = ItemStyleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val vh = StyleViewHolder(binding.root)
                // The binding is assigned after construction since the holder is built from the
                // root view alone.
                vh.binding = binding
                vh
            }
        }
    }
}
