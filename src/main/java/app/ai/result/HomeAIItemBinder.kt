/*
 * Binds one list item of the wizard: kind 0 binds room types, kind 1 binds styles and any other
 * kind binds color palettes. Each branch sets the displayed name and picture. It then compares the
 * string from getStringInEnglish with the fragment's current selection to style the item as
 * selected or not. Last, it attaches a HomeAISelectionHandler that carries that same string, so a
 * stored selection and the comparison always use the same value, not the displayed text.
 */
package app.ai.result

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.obverex.photoeditor.apps.data.model.ColorPalette
import com.obverex.photoeditor.apps.data.model.RoomType
import com.obverex.photoeditor.apps.data.model.Style
import com.obverex.photoeditor.apps.databinding.ItemHomeAi1Binding
import com.obverex.photoeditor.apps.databinding.ItemHomeAi2Binding
import com.obverex.photoeditor.apps.ui.fragments.ai.HomeAIFragment
import app.core.BarsUtils

/**
 * o is the item's binding and o1 its model; if either does not match the type expected for the
 * kind, the cast throws ClassCastException.
 */
class HomeAIItemBinder(private val fragment: HomeAIFragment, private val kind: Int) : (Any?, Any?, Any?) -> Any {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        when (kind) {
            0 -> {
                val binding = o as ItemHomeAi1Binding
                val item = o1 as RoomType
                binding.name.setText(item.nameRes)
                // Room icons load at a fixed 40 by 40 pixels in RGB_565, without animation or
                // hardware bitmaps; at 2 bytes per pixel, each decoded icon takes about 3,200
                // bytes.
                Glide.with(binding.icon)
                    .load(item.iconRes)
                    .override(40, 40)
                    .apply(
                        RequestOptions()
                            .dontAnimate()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .disallowHardwareConfig()
                    )
                    .into(binding.icon)
                val engName = HomeAIFragment.getStringInEnglish(binding.root.context, item.nameRes)
                val isSelected = fragment.selectedRoom == engName
                // The same string that is compared here is handed to the selection handler, so a
                // tapped item matches on the next bind.
                HomeAIFragment.applySelectionStyle(binding.root, binding.name, binding.icon, isSelected)
                // The selection handler gets kind 2 for rooms, 0 for styles and 1 for palettes, so
                // its kind numbers differ from this binder's own.
                com.facebook.internal.x_2.b0(binding.root, HomeAISelectionHandler(fragment, engName, 2), null)
            }
            1 -> {
                val binding = o as ItemHomeAi2Binding
                val item = o1 as Style
                binding.name.setText(item.nameRes)
                BarsUtils.loadImage(binding.root.context, binding.image, item.imageRes, 12f, 200, 200)
                val engName = HomeAIFragment.getStringInEnglish(binding.root.context, item.nameRes)
                val isSelected = fragment.selectedStyle == engName
                // Styles and palettes use ItemHomeAi2Binding, which is styled without an icon, so
                // null is passed in the icon's place.
                HomeAIFragment.applySelectionStyle(binding.root, binding.name, null, isSelected)
                com.facebook.internal.x_2.b0(binding.root, HomeAISelectionHandler(fragment, engName, 0), null)
            }
            else -> {
                val binding = o as ItemHomeAi2Binding
                val item = o1 as ColorPalette
                binding.name.setText(item.nameRes)
                BarsUtils.loadImage(binding.root.context, binding.image, item.imageRes, 12f, 200, 200)
                val engName = HomeAIFragment.getStringInEnglish(binding.root.context, item.nameRes)
                val isSelected = fragment.selectedPalette == engName
                HomeAIFragment.applySelectionStyle(binding.root, binding.name, null, isSelected)
                com.facebook.internal.x_2.b0(binding.root, HomeAISelectionHandler(fragment, engName, 1), null)
            }
        }
        return Unit
    }
}
