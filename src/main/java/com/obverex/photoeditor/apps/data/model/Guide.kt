/*
 * Holds a fixed catalogue of photography guides. Each enum constant bundles a title string, an
 * optional subtitle string, an ordered list of Tip entries and an optional header drawable. All
 * content is referenced by Android resource IDs, so whatever displays a guide resolves the text
 * and images, not this code. The constants follow two layouts. The first three give every Tip its
 * own drawable and leave the guide-level imageRes null. The remaining ten put one drawable on the
 * guide and build each Tip from two strings only.
 */
package com.obverex.photoeditor.apps.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.obverex.photoeditor.apps.R

import java.io.Serializable

@Keep
enum class Guide(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int?,
    val tips: List<Tip>,
    @DrawableRes val imageRes: Int? = null
) : Serializable {
    /**
     * Five tips, each with its own title, body and illustration. imageRes falls back to the null
     * default, so a screen showing this guide gets no header image.
     */
    PHONE(
        titleRes = R.string.smartphone_photography,
        subtitleRes = null,
        tips = listOf(
            Tip(
                R.string.smartphone_photography_title_1,
                R.string.smartphone_photography_text_1,
                R.drawable.crt_img_best_camera_settings
            ),
            Tip(
                R.string.smartphone_photography_title_2,
                R.string.smartphone_photography_text_2,
                R.drawable.crt_img_lighting_tips
            ),
            Tip(
                R.string.smartphone_photography_title_3,
                R.string.smartphone_photography_text_3,
                R.drawable.crt_img_composition
            ),
            Tip(
                R.string.smartphone_photography_title_4,
                R.string.smartphone_photography_text_4,
                R.drawable.crt_img_portrait_landspace
            ),
            Tip(
                R.string.smartphone_photography_title_5,
                R.string.smartphone_photography_text_5,
                R.drawable.crt_img_night_low_light
            )
        )
    ),
    /**
     * Same shape as PHONE: five illustrated tips and no guide-level image.
     */
    PRO(
        titleRes = R.string.pro_camera_photography,
        subtitleRes = null,
        tips = listOf(
            Tip(
                R.string.pro_camera_photography_title_1,
                R.string.pro_camera_photography_text_1,
                R.drawable.crt_img_pro_tip_1
            ),
            Tip(
                R.string.pro_camera_photography_title_2,
                R.string.pro_camera_photography_text_2,
                R.drawable.crt_img_pro_tip_2
            ),
            Tip(
                R.string.pro_camera_photography_title_3,
                R.string.pro_camera_photography_text_3,
                R.drawable.crt_img_pro_tip_3
            ),
            Tip(
                R.string.pro_camera_photography_title_4,
                R.string.pro_camera_photography_text_4,
                R.drawable.crt_img_pro_tip_4
            ),
            Tip(
                R.string.pro_camera_photography_title_5,
                R.string.pro_camera_photography_text_5,
                R.drawable.crt_img_pro_tip_5
            )
        )
    ),
    /**
     * Only three illustrated tips, so code iterating tips must not assume a fixed count of five.
     */
    EDITING(
        titleRes = R.string.editing_post_processing,
        subtitleRes = null,
        tips = listOf(
            Tip(
                R.string.editing_photography_title_1,
                R.string.editing_photography_text_1,
                R.drawable.crt_img_editing_tip_1
            ),
            Tip(
                R.string.editing_photography_title_2,
                R.string.editing_photography_text_2,
                R.drawable.crt_img_editing_tip_2
            ),
            Tip(
                R.string.editing_photography_title_3,
                R.string.editing_photography_text_3,
                R.drawable.crt_img_editing_tip_3
            )
        )
    ),
    /**
     * Sixteen tips whose titles are the shared hint_1 to hint_16 strings. Only the body strings
     * are specific to this guide, and a single header drawable replaces per-tip images.
     */
    SPECIAL_PHONE(
        titleRes = R.string.special_hints_for_phone,
        subtitleRes = null,
        tips = listOf(
            Tip(R.string.hint_1, R.string.special_phone_1),
            Tip(R.string.hint_2, R.string.special_phone_2),
            Tip(R.string.hint_3, R.string.special_phone_3),
            Tip(R.string.hint_4, R.string.special_phone_4),
            Tip(R.string.hint_5, R.string.special_phone_5),
            Tip(R.string.hint_6, R.string.special_phone_6),
            Tip(R.string.hint_7, R.string.special_phone_7),
            Tip(R.string.hint_8, R.string.special_phone_8),
            Tip(R.string.hint_9, R.string.special_phone_9),
            Tip(R.string.hint_10, R.string.special_phone_10),
            Tip(R.string.hint_11, R.string.special_phone_11),
            Tip(R.string.hint_12, R.string.special_phone_12),
            Tip(R.string.hint_13, R.string.special_phone_13),
            Tip(R.string.hint_14, R.string.special_phone_14),
            Tip(R.string.hint_15, R.string.special_phone_15),
            Tip(R.string.hint_16, R.string.special_phone_16)
        ),
        imageRes = R.drawable.crt_img_special_hints_phone
    ),
    /**
     * Reuses the hint_1 to hint_16 titles from SPECIAL_PHONE and continues to hint_20, giving
     * twenty tips, the longest list here. Editing a shared hint title changes both guides.
     */
    SPECIAL_PRO(
        titleRes = R.string.special_hints_for_pro,
        subtitleRes = null,
        tips = listOf(
            Tip(R.string.hint_1, R.string.special_pro_1),
            Tip(R.string.hint_2, R.string.special_pro_2),
            Tip(R.string.hint_3, R.string.special_pro_3),
            Tip(R.string.hint_4, R.string.special_pro_4),
            Tip(R.string.hint_5, R.string.special_pro_5),
            Tip(R.string.hint_6, R.string.special_pro_6),
            Tip(R.string.hint_7, R.string.special_pro_7),
            Tip(R.string.hint_8, R.string.special_pro_8),
            Tip(R.string.hint_9, R.string.special_pro_9),
            Tip(R.string.hint_10, R.string.special_pro_10),
            Tip(R.string.hint_11, R.string.special_pro_11),
            Tip(R.string.hint_12, R.string.special_pro_12),
            Tip(R.string.hint_13, R.string.special_pro_13),
            Tip(R.string.hint_14, R.string.special_pro_14),
            Tip(R.string.hint_15, R.string.special_pro_15),
            Tip(R.string.hint_16, R.string.special_pro_16),
            Tip(R.string.hint_17, R.string.special_pro_17),
            Tip(R.string.hint_18, R.string.special_pro_18),
            Tip(R.string.hint_19, R.string.special_pro_19),
            Tip(R.string.hint_20, R.string.special_pro_20)
        ),
        imageRes = R.drawable.crt_img_special_hints_pro
    ),
    /**
     * Thirteen tips with their own title strings instead of the shared hint titles, plus one
     * header drawable.
     */
    SPECIAL_EDITING(
        titleRes = R.string.special_hints_for_editing,
        subtitleRes = null,
        tips = listOf(
            Tip(R.string.special_editing_title_1, R.string.special_editing_1),
            Tip(R.string.special_editing_title_2, R.string.special_editing_2),
            Tip(R.string.special_editing_title_3, R.string.special_editing_3),
            Tip(R.string.special_editing_title_4, R.string.special_editing_4),
            Tip(R.string.special_editing_title_5, R.string.special_editing_5),
            Tip(R.string.special_editing_title_6, R.string.special_editing_6),
            Tip(R.string.special_editing_title_7, R.string.special_editing_7),
            Tip(R.string.special_editing_title_8, R.string.special_editing_8),
            Tip(R.string.special_editing_title_9, R.string.special_editing_9),
            Tip(R.string.special_editing_title_10, R.string.special_editing_10),
            Tip(R.string.special_editing_title_11, R.string.special_editing_11),
            Tip(R.string.special_editing_title_12, R.string.special_editing_12),
            Tip(R.string.special_editing_title_13, R.string.special_editing_13)
        ),
        imageRes = R.drawable.crt_img_special_hints_editing
    ),
    /**
     * First entry with a non-null subtitleRes. It and the five constants that follow set a
     * subtitle, while all others leave it null, so a consumer must handle both cases. This entry
     * has four tips, one more than each of those five.
     */
    INSTAGRAM(
        titleRes = R.string.instagram_title,
        subtitleRes = R.string.instagram_subtitle,
        tips = listOf(
            Tip(R.string.instagram_tips_1_title, R.string.instagram_tips_1_text),
            Tip(R.string.instagram_tips_2_title, R.string.instagram_tips_2_text),
            Tip(R.string.instagram_tips_3_title, R.string.instagram_tips_3_text),
            Tip(R.string.instagram_tips_4_title, R.string.instagram_tips_4_text)
        ),
        imageRes = R.drawable.crt_img_instagram
    ),
    /**
     * Three two-string tips with a subtitle and header drawable. The same pattern repeats
     * unchanged in the next four constants.
     */
    FACEBOOK(
        titleRes = R.string.facebook_title,
        subtitleRes = R.string.facebook_subtitle,
        tips = listOf(
            Tip(R.string.facebook_tips_1_title, R.string.facebook_tips_1_text),
            Tip(R.string.facebook_tips_2_title, R.string.facebook_tips_2_text),
            Tip(R.string.facebook_tips_3_title, R.string.facebook_tips_3_text)
        ),
        imageRes = R.drawable.crt_img_facebook
    ),
    TWITTER(
        titleRes = R.string.twitter_title,
        subtitleRes = R.string.twitter_subtitle,
        tips = listOf(
            Tip(R.string.twitter_tips_1_title, R.string.twitter_tips_1_text),
            Tip(R.string.twitter_tips_2_title, R.string.twitter_tips_2_text),
            Tip(R.string.twitter_tips_3_title, R.string.twitter_tips_3_text)
        ),
        imageRes = R.drawable.crt_img_twitter
    ),
    PINTEREST(
        titleRes = R.string.pinterest_title,
        subtitleRes = R.string.pinterest_subtitle,
        tips = listOf(
            Tip(R.string.pinterest_tips_1_title, R.string.pinterest_tips_1_text),
            Tip(R.string.pinterest_tips_2_title, R.string.pinterest_tips_2_text),
            Tip(R.string.pinterest_tips_3_title, R.string.pinterest_tips_3_text)
        ),
        imageRes = R.drawable.crt_img_pinterest
    ),
    LINKEDIN(
        titleRes = R.string.linkedin_title,
        subtitleRes = R.string.linkedin_subtitle,
        tips = listOf(
            Tip(R.string.linkedin_tips_1_title, R.string.linkedin_tips_1_text),
            Tip(R.string.linkedin_tips_2_title, R.string.linkedin_tips_2_text),
            Tip(R.string.linkedin_tips_3_title, R.string.linkedin_tips_3_text)
        ),
        imageRes = R.drawable.crt_img_linkedin
    ),
    /**
     * Last constant with a subtitle. Its resource names follow the same prefix_tips_N_title and
     * prefix_tips_N_text pattern as the other subtitle entries.
     */
    TIKTOK(
        titleRes = R.string.tiktok_title,
        subtitleRes = R.string.tiktok_subtitle,
        tips = listOf(
            Tip(R.string.tiktok_tips_1_title, R.string.tiktok_tips_1_text),
            Tip(R.string.tiktok_tips_2_title, R.string.tiktok_tips_2_text),
            Tip(R.string.tiktok_tips_3_title, R.string.tiktok_tips_3_text)
        ),
        imageRes = R.drawable.crt_img_tiktok
    ),
    /**
     * Last constant, so it has the highest ordinal. subtitleRes is null again, and its two tips
     * make it the shortest list in the enum.
     */
    GENERAL(
        titleRes = R.string.general_title,
        subtitleRes = null,
        tips = listOf(
            Tip(R.string.general_tips_1_title, R.string.general_tips_1_text),
            Tip(R.string.general_tips_2_title, R.string.general_tips_2_text)
        ),
        imageRes = R.drawable.crt_img_general
    )
}
