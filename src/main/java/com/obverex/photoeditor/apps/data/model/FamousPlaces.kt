/*
 * Each constant ties a lowercase id string to a name, a description and a picture resource. The
 * id, not the constant's name or ordinal, is what matches an entry in the backend's place image
 * list. Changing an id breaks that match, while renaming a constant leaves it alone. values()
 * returns the places in declaration order.
 */
package com.obverex.photoeditor.apps.data.model

import androidx.annotation.Keep
import com.obverex.photoeditor.apps.R

/**
 * Iconic photo spots: name, description and picture; [id] matches [FamousPlacesImages.id] in the
 * backend's "/place_images" list. Enums are Serializable, so a place travels as the nav argument
 * "place".
 */
@Keep
enum class FamousPlaces(val id: String, val nameRes: Int, val descriptionRes: Int, val imgRes: Int) {
    /**
     * In every entry the id is the constant name in lower case. Nothing derives one from the
     * other, so each must be edited by hand.
     */
    EIFFEL("eiffel", R.string.eiffel, R.string.eiffel_text, R.drawable.crt_img_eiffel_tower),
    SANTORINI("santorini", R.string.santorini, R.string.santorini_text, R.drawable.crt_img_santorini),
    /**
     * The name resource is machui_picchu, spelled differently from the id machu_picchu.
     */
    MACHU_PICCHU("machu_picchu", R.string.machui_picchu, R.string.machu_picchu_text, R.drawable.crt_img_machu_picchu),
    GRAND_CANYON("grand_canyon", R.string.grand_canyon, R.string.grand_canyon_text, R.drawable.crt_img_great),
    GREAT_BARRIER("great_barrier", R.string.great_barrier, R.string.great_barrier_text, R.drawable.crt_img_great),
    /**
     * The description resource is cristo_redentor_text, which does not follow the id, so searching
     * by id will not find it.
     */
    CHRIST_THE_REDEEMER("christ_the_redeemer", R.string.christ_the_redeemer, R.string.cristo_redentor_text, R.drawable.crt_img_christ),
    GIZA("giza", R.string.giza, R.string.giza_text, R.drawable.crt_img_pyramids),
    BURJ_KHALIFA("burj_khalifa", R.string.burj_khalifa, R.string.burj_khalifa_text, R.drawable.crt_img_burj),
    NEW_YORK("new_york", R.string.new_york, R.string.new_york_text, R.drawable.crt_img_new_york_city),
    LONDON("london", R.string.london, R.string.london_text, R.drawable.crt_img_london),
    TOKYO("tokyo", R.string.tokyo, R.string.tokyo_text, R.drawable.crt_img_tokyo),
    HONG_KONG("hong_kong", R.string.hong_kong, R.string.hong_kong_text, R.drawable.crt_img_hong_kong),
    PRAGUE("prague", R.string.prague, R.string.prague_text, R.drawable.crt_img_prague),
    VENICE("venice", R.string.venice, R.string.venice_text, R.drawable.crt_img_venice),
    NEUSCHWANSTEIN("neuschwanstein", R.string.neuschwanstein, R.string.neuschwanstein_text, R.drawable.crt_img_neuschwanstein),
    HALLSTATT("hallstatt", R.string.hallstatt, R.string.hallstatt_text, R.drawable.crt_img_hallstatt),
    CAPPADOCIA("cappadocia", R.string.cappadocia, R.string.cappadocia_text, R.drawable.crt_img_cappadocia),
    PAMUKKALE("pamukkale", R.string.pamukkale, R.string.pamukkale_text, R.drawable.crt_img_pamukkale),
    PETRA("petra", R.string.petra, R.string.petra_text, R.drawable.crt_img_petra),
    MALDIVES("maldives", R.string.maldives, R.string.maldives_text, R.drawable.crt_img_maldives),
    BORA_BORA("bora_bora", R.string.bora_bora, R.string.bora_bora_text, R.drawable.crt_img_bora_bora),
    /**
     * Its description is banff_national_park_text and its picture crt_img_banff_national_park,
     * both longer than the id.
     */
    BANFF("banff", R.string.banff, R.string.banff_national_park_text, R.drawable.crt_img_banff_national_park),
    ANTELOPE("antelope", R.string.antelope, R.string.antelope_text, R.drawable.crt_img_antelope_canyon),
    LOFOTEN("lofoten", R.string.lofoten, R.string.lofoten_text, R.drawable.crt_img_lofoten_islands),
    /**
     * The resources for this place are named after the northern lights: northen_lights_text, as it
     * is spelled, and crt_img_the_northern.
     */
    TROMSO("tromso", R.string.tromso, R.string.northen_lights_text, R.drawable.crt_img_the_northern),
    /**
     * Its description is mount_fuji_text and its picture crt_img_mount.
     */
    FUJI("fuji", R.string.fuji, R.string.mount_fuji_text, R.drawable.crt_img_mount),
    PLITVICE("plitvice", R.string.plitvice, R.string.plitvice_text, R.drawable.crt_img_plitvice_lakes),
    SALAR_DE_UYUNI("salar_de_uyuni", R.string.salar_de_uyuni, R.string.salar_de_uyuni_text, R.drawable.crt_img_salar_de_uyuni),
    /**
     * No semicolon is needed, since no members follow the constants.
     */
    VICTORIA_FALLS("victoria_falls", R.string.victoria_falls, R.string.victoria_text, R.drawable.crt_img_victoria_falls)
}
