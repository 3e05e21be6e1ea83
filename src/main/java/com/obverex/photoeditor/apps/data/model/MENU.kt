/*
 * Lists every feature the home screen can open, each tied to a string resource for its title.
 * Entries are Serializable, and getName resolves the title through a Context on each call.
 */
package com.obverex.photoeditor.apps.data.model

import android.content.Context
import androidx.annotation.Keep
import com.obverex.photoeditor.apps.R
import java.io.Serializable

@Keep
enum class MENU(val nameResId: Int) :
    Serializable {
    /**
     * Entry names feed the analytics key built in HomeItems.logMenuClick. The three ai_type
     * literals in HomeItems.startModule do not follow a rename, so changing a name here affects
     * both.
     */
    AI_IMAGE_BOOSTER(R.string.home_item_ai_image_booster),
    AI_AGE_TRANSFORMATION(R.string.home_item_ai_age_transformation),
    AI_HOME(R.string.home_item_ai_home),
    AI_POWERED(R.string.home_item_ai_powered),
    ANIMATE_MY_PHOTO(R.string.home_item_animate_my_photo),
    CARTOONIFY(R.string.home_item_cartoonify),
    ART_ME(R.string.home_item_art_me),
    PET_PELMEVAN(R.string.home_item_pet_pelmevan),
    SKETCHING(R.string.home_item_sketching),
    PHOTO_EDITOR(R.string.home_item_cartoonify),
    BG_CHANGER(R.string.home_item_bg_changer_2),
    BG_CHANGER_1(R.string.home_item_bg_changer_1),
    BLUR(R.string.home_item_blur_2),
    BLUR_1(R.string.home_item_blur_1),
    BRUSH(R.string.home_item_brush),
    ADJUST(R.string.home_item_adjust),
    DRIP(R.string.home_item_drip),
    ERASE(R.string.home_item_erase),
    FILTER(R.string.home_item_filter),
    FIT(R.string.home_item_fit),
    MOSAIC(R.string.home_item_mosaic),
    MOTION(R.string.home_item_motion),
    OVERLAY(R.string.home_item_overlay),
    SPIRAL(R.string.home_item_spiral),
    SPLASH(R.string.home_item_splash),
    STICKER(R.string.home_item_sticker),
    TEXT(R.string.home_item_text),

    CROP(R.string.home_item_crop),

    PHOTOGRAPHY_GUIDE(R.string.photograpy_guide),

    SOCIAL_MEDIA_GUIDE(R.string.social_media),

    ICONIC_PHOTO(R.string.iconic_photo);

    /**
     * The string is looked up on every call, so the title follows the given context's current
     * configuration; contexts with different resources yield different titles.
     */
    fun getName(context: Context): String = context.getString(nameResId)
}
