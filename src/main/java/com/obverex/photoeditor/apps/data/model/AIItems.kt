/*
 * Supplies the fixed set of AI feature entries for the home screen. Each HomeItem pairs a title
 * read from its MENU value with an icon drawable, a larger preview drawable and the MENU value
 * itself, so a tapped entry can be mapped back to its feature.
 */
package com.obverex.photoeditor.apps.data.model

import android.content.Context
import com.obverex.photoeditor.apps.R

object AIItems {

    /**
     * Builds a new list of eight items on every call and reads each title through the given
     * context, so nothing is cached between calls. The list order is fixed here.
     */
    fun getAIItems(context: Context): List<HomeItem> {
        return listOf(
            HomeItem(MENU.AI_IMAGE_BOOSTER.getName(context), R.drawable.home_image_boost_icon, R.drawable.home_image_boost_image,MENU.AI_IMAGE_BOOSTER),
            HomeItem(MENU.AI_HOME.getName(context), R.drawable.home_aihome_icon,R.drawable.home_ai_home_image,MENU.AI_HOME),
            HomeItem(MENU.ANIMATE_MY_PHOTO.getName(context), R.drawable.home_animate_my_photo_icon, R.drawable.home_animate_my_photo_image,MENU.ANIMATE_MY_PHOTO),
            HomeItem(MENU.CARTOONIFY.getName(context), R.drawable.home_cartoonfy_icon, R.drawable.home_cartoonfy_image,MENU.CARTOONIFY),
            HomeItem(MENU.AI_AGE_TRANSFORMATION.getName(context), R.drawable.home_age_transformation_icon,R.drawable.home_age_transformation_image,MENU.AI_AGE_TRANSFORMATION),
            HomeItem(MENU.ART_ME.getName(context), R.drawable.home_artme_icon,R.drawable.home_art_me_image,MENU.ART_ME),
            HomeItem(MENU.PET_PELMEVAN.getName(context), R.drawable.home_petcartoonizer_icon, R.drawable.home_pet_pelmevan_image,MENU.PET_PELMEVAN),
            HomeItem(MENU.SKETCHING.getName(context), R.drawable.home_sketching_icon, R.drawable.home_sketching_image,MENU.SKETCHING),

        )
    }
}
