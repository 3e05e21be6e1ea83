/*
 * Defines the catalogue of editor features on the home screen and routes a tapped feature to its
 * screen. getHomeItems and getTopMenuItems build a fresh list of HomeItem on every call, resolving
 * titles through the given Context, so results follow the current locale but cost string lookups
 * each time. forMenu searches the home list first and the top menu second. startModule first logs
 * an analytics event keyed by the MENU name. It then either navigates the NavController to a
 * fragment destination, sometimes with a bundle argument, or has the current activity start a
 * photo module identified by a string id.
 */
package com.obverex.photoeditor.apps.data.model

import A7.safeNavigate
import app.lifecycle.ActivityTracker
import android.content.Context
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import com.obverex.photoeditor.apps.R
import androidx.navigation.NavController
import analytics.Analytics

@Keep
object HomeItems {

    /**
     * The event key is built from the enum constant's name, so renaming a MENU entry changes the
     * logged event; for MENU.AI_HOME the key is home_menu_ai_home_clicked. Kotlin's lowercase() is
     * locale-invariant, so the key does not change with the device language.
     */
    private fun logMenuClick(menu: MENU, context: Context) {
        val key = "home_menu_${menu.name.lowercase()}_clicked"
        Analytics.logEvent(context, key)
    }

    /**
     * Main home list: each entry pairs a localized title with an icon drawable, a larger image
     * drawable and the MENU it opens. Callers receive the entries in array order. CARTOONIFY
     * appears only here, not in the top menu.
     */
    fun getHomeItems(context: Context) =
        arrayOf(
            HomeItem(
                MENU.AI_IMAGE_BOOSTER.getName(context),
                R.drawable.home_image_boost_icon,
                R.drawable.home_image_boost_image,
                MENU.AI_IMAGE_BOOSTER
            ),
            HomeItem(
                MENU.AI_HOME.getName(context),
                R.drawable.home_aihome_icon,
                R.drawable.home_ai_home_image,
                MENU.AI_HOME
            ),
            HomeItem(
                MENU.ANIMATE_MY_PHOTO.getName(context),
                R.drawable.home_animate_my_photo_icon,
                R.drawable.home_animate_my_photo_image,
                MENU.ANIMATE_MY_PHOTO
            ),
            HomeItem(
                MENU.CARTOONIFY.getName(context),
                R.drawable.home_cartoonfy_icon,
                R.drawable.home_cartoonfy_image,
                MENU.CARTOONIFY
            ),
            HomeItem(
                MENU.AI_AGE_TRANSFORMATION.getName(context),
                R.drawable.home_age_transformation_icon,
                R.drawable.home_age_transformation_image,
                MENU.AI_AGE_TRANSFORMATION
            ),
            HomeItem(
                MENU.SPIRAL.getName(context),
                R.drawable.home_spiral_icon,
                R.drawable.home_spiral_image,
                MENU.SPIRAL
            ),
            HomeItem(
                MENU.ART_ME.getName(context),
                R.drawable.home_artme_icon,
                R.drawable.home_art_me_image,
                MENU.ART_ME
            ),
            HomeItem(
                MENU.PET_PELMEVAN.getName(context),
                R.drawable.home_petcartoonizer_icon,
                R.drawable.home_pet_pelmevan_image,
                MENU.PET_PELMEVAN
            ),
            HomeItem(
                MENU.BG_CHANGER.getName(context),
                R.drawable.home_bg_changer_icon,
                R.drawable.home_bg_changer_2_image,
                MENU.BG_CHANGER
            ),
            HomeItem(
                MENU.SKETCHING.getName(context),
                R.drawable.home_sketching_icon,
                R.drawable.home_sketching_image,
                MENU.SKETCHING
            ),
            HomeItem(
                MENU.BLUR.getName(context),
                R.drawable.home_blur_icon,
                R.drawable.home_blur_2_image,
                MENU.BLUR
            ),
            HomeItem(
                MENU.STICKER.getName(context),
                R.drawable.home_sticker_icon,
                R.drawable.home_sticker_image,
                MENU.STICKER
            ),
            HomeItem(
                MENU.MOTION.getName(context),
                R.drawable.home_motion_icon,
                R.drawable.home_motion_image,
                MENU.MOTION
            ),
            HomeItem(
                MENU.ADJUST.getName(context),
                R.drawable.home_adjust_icon,
                R.drawable.home_adjust_image,
                MENU.ADJUST
            ),
            HomeItem(
                MENU.CROP.getName(context),
                R.drawable.home_crop_icon,
                R.drawable.home_crop_image,
                MENU.CROP
            ),
            HomeItem(
                MENU.OVERLAY.getName(context),
                R.drawable.home_overlay_icon,
                R.drawable.home_overlay_image,
                MENU.OVERLAY
            ),
            HomeItem(
                MENU.FILTER.getName(context),
                R.drawable.home_filter_icon,
                R.drawable.home_filter_image,
                MENU.FILTER
            ),
            HomeItem(
                MENU.FIT.getName(context),
                R.drawable.home_fit_icon,
                R.drawable.home_fit_image,
                MENU.FIT
            ),
            HomeItem(
                MENU.TEXT.getName(context),
                R.drawable.home_text_icon,
                R.drawable.home_text_image,
                MENU.TEXT
            ),
            HomeItem(
                MENU.SPLASH.getName(context),
                R.drawable.home_splash_icon,
                R.drawable.home_splash_image,
                MENU.SPLASH
            ),
            HomeItem(
                MENU.BRUSH.getName(context),
                R.drawable.home_brush_icon,
                R.drawable.home_brush_image,
                MENU.BRUSH
            ),
            HomeItem(
                MENU.ERASE.getName(context),
                R.drawable.home_erase_icon,
                R.drawable.home_erase_image,
                MENU.ERASE
            ),
            HomeItem(
                MENU.MOSAIC.getName(context),
                R.drawable.home_mosaic_icon,
                R.drawable.home_mosaic_image,
                MENU.MOSAIC
            ),
            HomeItem(
                MENU.DRIP.getName(context),
                R.drawable.home_drip_icon,
                R.drawable.home_drip_image,
                MENU.DRIP
            ),
            HomeItem(
                MENU.BLUR_1.getName(context),
                R.drawable.home_blur_1_icon,
                R.drawable.home_blur_1_image,
                MENU.BLUR_1
            ),
            HomeItem(
                MENU.BG_CHANGER_1.getName(context),
                R.drawable.home_bg_changer_1_icon,
                R.drawable.home_bg_changer_1_image,
                MENU.BG_CHANGER_1
            )
        ).toList()

    /**
     * Top-menu row: it has the same shape as the home list, but uses different icon drawables and
     * passes 0 as the third argument of every entry, in its own order. AI_POWERED, PHOTO_EDITOR
     * and the three guide menus are in neither list, so forMenu returns null for them even though
     * startModule has a branch for each.
     */
    fun getTopMenuItems(context: Context) = arrayOf(
        HomeItem(
            MENU.ANIMATE_MY_PHOTO.getName(context),
            R.drawable.animate_my_photo_icon,
            0,
            menu = MENU.ANIMATE_MY_PHOTO
        ),
        HomeItem(MENU.AI_HOME.getName(context), R.drawable.ai_home_icon, 0, menu = MENU.AI_HOME),
        HomeItem(
            MENU.AI_AGE_TRANSFORMATION.getName(context),
            R.drawable.ai_home_age_transfation,
            0,
            menu = MENU.AI_AGE_TRANSFORMATION
        ),
        HomeItem(
            MENU.AI_IMAGE_BOOSTER.getName(context),
            R.drawable.ai_home_image_boos,
            0,
            menu = MENU.AI_IMAGE_BOOSTER
        ),
        HomeItem(MENU.SPIRAL.getName(context), R.drawable.spiral_icon, 0, menu = MENU.SPIRAL),
        HomeItem(
            MENU.BG_CHANGER_1.getName(context),
            R.drawable.bg_changer_1_icon,
            0,
            menu = MENU.BG_CHANGER_1
        ),
        HomeItem(MENU.ART_ME.getName(context), R.drawable.art_me_icon, 0, menu = MENU.ART_ME),
        HomeItem(
            MENU.PET_PELMEVAN.getName(context),
            R.drawable.pet_cartoon_icon,
            0,
            menu = MENU.PET_PELMEVAN
        ),
        HomeItem(MENU.BLUR_1.getName(context), R.drawable.blur_1_icon, 0, menu = MENU.BLUR_1),
        HomeItem(MENU.SKETCHING.getName(context), R.drawable.sketching_icon, 0, menu = MENU.SKETCHING),
        HomeItem(MENU.MOTION.getName(context), R.drawable.motion_icon, 0, menu = MENU.MOTION),
        HomeItem(MENU.STICKER.getName(context), R.drawable.sticker_icon, 0, menu = MENU.STICKER),
        HomeItem(MENU.CROP.getName(context), R.drawable.crop_icon, 0, menu = MENU.CROP),
        HomeItem(MENU.ADJUST.getName(context), R.drawable.adjust_icon, 0, menu = MENU.ADJUST),
        HomeItem(MENU.FILTER.getName(context), R.drawable.filter_icon, 0, menu = MENU.FILTER),
        HomeItem(MENU.OVERLAY.getName(context), R.drawable.overlay_icon, 0, menu = MENU.OVERLAY),
        HomeItem(MENU.TEXT.getName(context), R.drawable.text_icon, 0, menu = MENU.TEXT),
        HomeItem(MENU.FIT.getName(context), R.drawable.fit_icon, 0, menu = MENU.FIT),
        HomeItem(MENU.SPLASH.getName(context), R.drawable.splash_icon, 0, menu = MENU.SPLASH),
        HomeItem(MENU.BRUSH.getName(context), R.drawable.brush_icon, 0, menu = MENU.BRUSH),
        HomeItem(MENU.MOSAIC.getName(context), R.drawable.mosaic_icon, 0, menu = MENU.MOSAIC),
        HomeItem(MENU.ERASE.getName(context), R.drawable.erase_icon, 0, menu = MENU.ERASE),
        HomeItem(MENU.BLUR.getName(context), R.drawable.blur_2_icon, 0, menu = MENU.BLUR),
        HomeItem(MENU.DRIP.getName(context), R.drawable.drip_icon, 0, menu = MENU.DRIP),
        HomeItem(MENU.BG_CHANGER.getName(context), R.drawable.bg_changer_2_icon, 0, menu = MENU.BG_CHANGER)
    ).toList()

    /** The item that opens [menu]: from the home list, else from the top menu; null when neither has it. */
    fun forMenu(menu: MENU, context: Context): HomeItem? =
        getHomeItems(context).firstOrNull { it.menu == menu } ?: getTopMenuItems(context).firstOrNull { it.menu == menu }

    /**
     * The member extension below compiles to a JVM method taking (NavController, MENU), the same
     * signature as this wrapper, so the distinct JVM name avoids a clash. Outside this object the
     * wrapper is the plain way to call it.
     */
    @JvmName("startModuleFor")
    fun startModule(navController: NavController, menu: MENU) = navController.startModule(menu)

    // Logs the click, then opens the fragment or photo module that belongs to the menu.
    fun NavController.startModule(menu: MENU) {
        // The click is logged before the route is chosen, for every menu alike.
        ActivityTracker.runWithContext { ctx -> logMenuClick(menu, ctx) }

        // Local helper for menus opened outside the navigation graph. It passes only the module
        // id, along with the activity supplied by ActivityTracker, to the app's startModule util.
        // The MENU itself is not passed on, so menus that share an id such as edit start the same
        // module with the same input.
        fun photoModuleActivity(moduleId: String) {
            ActivityTracker.runWithActivity { activity ->
                com.obverex.photoeditor.apps.utils.startModule(
                    activity = activity,
                    moduleId = moduleId
                )
            }
        }

        // Local helper for the image-generation screen: every menu routed here lands on one
        // destination and is told apart only by the module_name string in the bundle.
        fun imageGenerationDetail(moduleName: String) {
            this.safeNavigate(
                R.id.imageGenerationFragment, bundleOf(
                    "module_name" to moduleName
                )
            )
        }
        // This when has a branch for every MENU entry and no else, so a new enum entry needs its
        // own branch here.
        when (menu) {
            // The ai_type value is a literal that equals the enum name rather than menu.name, so
            // renaming the enum constant leaves this string unchanged. imageAIFragment receives
            // one of three such values from this method.
            MENU.AI_IMAGE_BOOSTER -> {
                this.safeNavigate(
                    R.id.imageAIFragment, bundleOf("ai_type" to "AI_IMAGE_BOOSTER")
                )
            }

            MENU.AI_AGE_TRANSFORMATION -> {
                this.safeNavigate(
                    R.id.imageAIFragment, bundleOf("ai_type" to "AI_AGE_TRANSFORMATION")
                )
            }

            MENU.CARTOONIFY -> {
                this.safeNavigate(
                    R.id.imageAIFragment, bundleOf("ai_type" to "CARTOONIFY")
                )
            }

            // AI_HOME, AI_POWERED and the three guide menus navigate without arguments.
            MENU.AI_HOME -> {
                this.safeNavigate(R.id.homeAIFragment)
            }

            MENU.AI_POWERED -> {
                this.safeNavigate(R.id.aiPoweredFragment)
            }

            // The module_name literals differ from the enum names, so imageGenerationFragment
            // depends on these exact strings rather than on MENU.
            MENU.ANIMATE_MY_PHOTO -> {
                imageGenerationDetail("animationer")
            }

            MENU.ART_ME -> {
                imageGenerationDetail("artMe")
            }

            MENU.PET_PELMEVAN -> {
                imageGenerationDetail("pelmevan")
            }

            MENU.SKETCHING -> {
                imageGenerationDetail("pencildrawer")
            }

            MENU.PHOTOGRAPHY_GUIDE -> {
                this.safeNavigate(
                    R.id.photographyGuideFragment
                )
            }

            MENU.SOCIAL_MEDIA_GUIDE -> {
                this.safeNavigate(
                    R.id.socialMediaGuideFragment
                )
            }

            MENU.ICONIC_PHOTO -> {
                this.safeNavigate(
                    R.id.iconicPhotoFragment
                )
            }

            // Every branch from here down starts a photo module. Only the id string decides which
            // one, and several menus map to the same id.
            MENU.PHOTO_EDITOR -> {
                photoModuleActivity("edit")
            }

            MENU.SPIRAL -> {
                photoModuleActivity("spiral")
            }

            MENU.BG_CHANGER -> {
                photoModuleActivity("spiral")
            }

            MENU.BG_CHANGER_1 -> {
                photoModuleActivity("drip")
            }

            MENU.DRIP -> {
                photoModuleActivity("drip")
            }

            MENU.BLUR -> {
                photoModuleActivity("edit")
            }

            MENU.BLUR_1 -> {
                photoModuleActivity("edit")
            }

            MENU.STICKER -> {
                photoModuleActivity("edit")
            }

            MENU.MOTION -> {
                photoModuleActivity("edit")
            }

            MENU.ADJUST -> {
                photoModuleActivity("edit")
            }

            MENU.CROP -> {
                photoModuleActivity("edit")
            }

            MENU.OVERLAY -> {
                photoModuleActivity("edit")
            }

            MENU.FILTER -> {
                photoModuleActivity("edit")
            }

            MENU.FIT -> {
                photoModuleActivity("edit")
            }

            MENU.TEXT -> {
                photoModuleActivity("edit")
            }

            MENU.SPLASH -> {
                photoModuleActivity("edit")
            }

            MENU.BRUSH -> {
                photoModuleActivity("edit")
            }

            MENU.ERASE -> {
                photoModuleActivity("drip")
            }

            MENU.MOSAIC -> {
                photoModuleActivity("edit")
            }
        }
    }
}
