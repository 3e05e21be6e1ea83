/*
 * Drives six kinds of home-screen list from one adapter. The constructor that is called fixes
 * viewType to a value from 0 to 5 and decides what data and extra hold: a row list, a listener or
 * a fixed entry list. Item creation, counting and binding each switch on that field, so every row
 * of one adapter uses the same holder and layout. Most kinds wire their clicks during binding,
 * with a ClickDispatcher carrying a numeric code and the bound value. Kind 0 rows get their click
 * from HomeItemViewHolder, and kind 1 uses TipClickListener.
 */
package app.adapters

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.guides.IconicPhotoClickListener
import app.guides.SocialMediaClickListener
import app.dialogs.DispatchLambda as HomeGridListener
import app.home.HomeFunctionAdapter as MenuListener
import app.paywall.ClickDispatcher
import app.ui.adapter.TipClickListener
import app.views.hide
import app.views.show
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.data.model.FamousPlaces
import com.obverex.photoeditor.apps.data.model.Guide
import com.obverex.photoeditor.apps.data.model.HomeItem
import com.obverex.photoeditor.apps.data.model.Tip
import com.obverex.photoeditor.apps.databinding.ItemExpansionTipsBinding
import com.obverex.photoeditor.apps.databinding.ItemHomeBinding
import com.obverex.photoeditor.apps.databinding.ItemSearchResultBinding
import com.obverex.photoeditor.apps.databinding.ItemSocialMediaAppsBinding
import com.facebook.appevents.g_2
import com.facebook.internal.x_2

class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The RecyclerView's per-position view type is never consulted, so this field alone picks the
     * row kind.
     */
    val viewType: Int
    /**
     * For kinds 0, 3 and 5 this holds the row list, and for kinds 2 and 4 it holds the listener.
     * For kind 1 it starts null and is later read as a list of Tip.
     */
    var data: Any? = null
    /**
     * Kind 1 reads this as the position of the expanded row. Kinds 2 and 4 read it as their fixed
     * entry list, and the other kinds keep their listener here.
     */
    var extra: Any? = null

    /**
     * Both slots start null, so getItemCount reports 0 until data is given a list.
     */
    constructor() : super() {
        viewType = 1
    }

    constructor(listener: IconicPhotoClickListener) : super() {
        viewType = 2
        data = listener
        extra = FamousPlaces.entries.toList()
    }

    /**
     * Starts with an empty list, so no rows show until that list is filled or replaced.
     */
    constructor(listener: MenuListener) : super() {
        viewType = 3
        extra = listener
        data = ArrayList<HomeItem>()
    }

    constructor(listener: SocialMediaClickListener) : super() {
        viewType = 4
        data = listener
        // Builds seven entries, each pairing a Guide with its logo drawable. getItemCount later
        // casts extra to List, so this value must be one.
        extra = g_2.v(
            arrayOf(
                Guide.INSTAGRAM to R.drawable.crt_ic_instagram,
                Guide.FACEBOOK to R.drawable.crt_ic_facebook,
                Guide.TWITTER to R.drawable.crt_ic_twitter,
                Guide.PINTEREST to R.drawable.crt_ic_pinterest,
                Guide.LINKEDIN to R.drawable.crt_ic_linkedin,
                Guide.TIKTOK to R.drawable.crt_ic_tiktok,
                Guide.GENERAL to R.drawable.crt_ic_app_general_tips
            )
        )
    }

    constructor(items: ArrayList<HomeItem>, listener: HomeGridListener) : super() {
        viewType = 0
        data = items
        extra = listener
    }

    constructor(items: ArrayList<HomeItem>, listener: MenuListener) : super() {
        viewType = 5
        data = items
        extra = listener
    }

    /**
     * The viewType parameter is ignored in favour of the field. The value 5, set by the
     * items-and-menu constructor, falls through to the top-menu layout.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> return HomeItemViewHolder(
                adapter = this,
                binding = ItemHomeBinding.inflate(LayoutInflater.from(group.context), group, false)
            )
            1 -> return ExpansionTipsViewHolder(
                ItemExpansionTipsBinding.inflate(LayoutInflater.from(group.context), group, false)
            )
            2 -> return SocialMediaAppViewHolder(
                ItemSocialMediaAppsBinding.inflate(LayoutInflater.from(group.context), group, false)
            )
            3 -> return SearchResultViewHolder(
                this,
                ItemSearchResultBinding.inflate(LayoutInflater.from(group.context), group, false)
            )
            4 -> return SocialMediaAppListViewHolder(
                ItemSocialMediaAppsBinding.inflate(LayoutInflater.from(group.context), group, false)
            )
        }
        val itemView = LayoutInflater.from(group.context).inflate(R.layout.item_top_menu, group, false)
        return MenuViewHolder(itemView)
    }

    override fun getItemCount(): Int = when (viewType) {
        0 -> (data as ArrayList<*>).size
        1 -> (data as List<*>?)?.size ?: 0
        2 -> (extra as List<*>).size
        3 -> (data as ArrayList<*>).size
        4 -> (extra as List<*>).size
        else -> (data as List<*>).size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val homeHolder = holder as HomeItemViewHolder
                val homeItem = (data as ArrayList<HomeItem>)[position]
                val binding = homeHolder.binding
                // A TextView marquee only scrolls while the view is selected or focused, which is
                // why selection and a focus request sit alongside MARQUEE ellipsizing. A repeat
                // limit of -1 makes the scrolling run without end.
                binding.itemTitle.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    setSingleLine(true)
                    setSelected(true)
                    setHorizontalScrollBarEnabled(true)
                    setEllipsize(TextUtils.TruncateAt.MARQUEE)
                    setMarqueeRepeatLimit(-1)
                    gravity = Gravity.CENTER
                    setLines(1)
                    maxLines = 1
                    setSelected(true)
                    requestFocus()
                }
                binding.itemBackground.background = binding.root.context.getDrawable(homeItem.imageResId)
                binding.itemIcon.setImageResource(homeItem.iconResId)
                binding.itemTitle.text = homeItem.title
                // These three are reset on every bind so a recycled row does not keep a loading
                // indicator, lowered opacity or status icon from an earlier item.
                binding.itemLoading.visibility = View.GONE
                binding.itemBackground.alpha = 1.0f
                binding.itemStatusIcon.visibility = View.GONE
            }
            1 -> {
                val tipHolder = holder as ExpansionTipsViewHolder
                val tip = (data as List<Tip?>?)?.get(position)
                // A null tip leaves the three texts untouched.
                if (tip != null) {
                    val text = tipHolder.binding.root.context.getString(tip.titleRes)
                    tipHolder.binding.expandedTitle.text = text
                    tipHolder.binding.collapsedTitle.text = text
                    tipHolder.binding.text.text = tipHolder.binding.root.context.getString(tip.textRes)
                }
                // Only the row whose position equals extra is drawn expanded. With extra at 2, row
                // 2 expands and every other row collapses; a null extra collapses them all. The
                // collapsed view is made INVISIBLE, so it still takes up layout space.
                val selectedPosition = extra as Int?
                if (selectedPosition == position) {
                    tipHolder.binding.expanded.show()
                    tipHolder.binding.collapsed.visibility = View.INVISIBLE
                } else {
                    tipHolder.binding.collapsed.show()
                    tipHolder.binding.expanded.hide()
                }
                // A new listener is made on each bind, so it carries this row's current position.
                // The same listener serves both icons and the whole row.
                val listener = TipClickListener(this, position, 1)
                tipHolder.binding.expandedIcon.setOnClickListener(listener)
                tipHolder.binding.collapsedIcon.setOnClickListener(listener)
                tipHolder.binding.root.setOnClickListener(listener)
            }
            2 -> {
                val socialMediaAppHolder = holder as SocialMediaAppViewHolder
                val place: FamousPlaces = (extra as List<FamousPlaces>)[position]
                val appName = socialMediaAppHolder.binding.root.context.getString(place.nameRes)
                // Splits the name on " - ". "A - B" gives title A and subtitle B, a name with no
                // separator gives an empty subtitle, and any third part is dropped.
                val appNameParts: List<String> = appName.split(" - ")
                socialMediaAppHolder.binding.title.text = appNameParts.first()
                socialMediaAppHolder.binding.subtitle.text = if (appNameParts.size > 1) appNameParts[1] else ""
                socialMediaAppHolder.binding.logo.setImageResource(place.imgRes)
                x_2.b0(socialMediaAppHolder.binding.root, ClickDispatcher(9, this, place), null)
            }
            3 -> {
                val resultHolder = holder as SearchResultViewHolder
                val item = (data as ArrayList<HomeItem>)[position]
                resultHolder.binding.searchResultTitle.text = item.title
                // Uses the item's imageResId rather than iconResId, and sets no click here.
                resultHolder.binding.searchResultIcon.setImageResource(item.imageResId)
            }
            4 -> {
                val socialMediaAppListHolder = holder as SocialMediaAppListViewHolder
                val entry = (extra as List<Pair<Guide, Int>>)[position]
                val (guide, logoResId) = entry
                val context = socialMediaAppListHolder.binding.root.context
                socialMediaAppListHolder.binding.title.text = context.getString(guide.titleRes)
                val subtitleRes = guide.subtitleRes
                // The subtitle is shown or hidden on every bind, because a recycled row keeps the
                // visibility it had for its last item.
                if (subtitleRes != null) {
                    socialMediaAppListHolder.binding.subtitle.run { show() }
                    socialMediaAppListHolder.binding.subtitle.text = context.getString(subtitleRes)
                } else {
                    socialMediaAppListHolder.binding.subtitle.run { hide() }
                }
                socialMediaAppListHolder.binding.logo.setImageResource(logoResId)
                // The click carries code 12 and the whole guide-and-logo pair.
                x_2.b0(socialMediaAppListHolder.binding.root, ClickDispatcher(12, this, entry), null)
            }
            else -> {
                val menuHolder = holder as MenuViewHolder
                val items = data as List<HomeItem>
                val item = items[position]
                menuHolder.icon.setImageResource(item.iconResId)
                menuHolder.name.apply {
                    text = item.title
                    isFocusable = true
                    isFocusableInTouchMode = true
                    setSingleLine(true)
                    setSelected(true)
                    setHorizontalScrollBarEnabled(true)
                    setEllipsize(TextUtils.TruncateAt.MARQUEE)
                    setMarqueeRepeatLimit(-1)
                    gravity = Gravity.CENTER
                    setLines(1)
                    maxLines = 1
                    setSelected(true)
                    requestFocus()
                }
                x_2.b0(menuHolder.itemView, ClickDispatcher(14, this, item), null)
                // Only the last row gets an 8dp right margin, and every other row is set back to
                // 0, so a recycled holder that was once last loses it. With 5 items, position 4
                // gets the margin and positions 0 to 3 get none.
                val params = menuHolder.itemView.layoutParams as RecyclerView.LayoutParams
                params.rightMargin =
                    if (position == items.size - 1) {
                        menuHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.margin_8dp)
                    } else {
                        0
                    }
                // Reassigning the params is what asks the view to lay out again with the new
                // margin.
                menuHolder.itemView.layoutParams = params
            }
        }
    }
}
