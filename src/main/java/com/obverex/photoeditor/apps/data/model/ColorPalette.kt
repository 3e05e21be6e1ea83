/*
 * Each constant pairs a name string with a swatch drawable, and values() returns them in
 * declaration order. en looks up the name through englishName, which uses an English locale, so
 * prompt text does not depend on the device language. en is computed on every read and builds a
 * new configuration context each time, so callers that need it repeatedly can keep the result.
 */
package com.obverex.photoeditor.apps.data.model

import androidx.annotation.Keep
import com.obverex.photoeditor.apps.R

/** Colour palettes offered in the AI Home redesign, each with its name and swatch image. */
@Keep
enum class ColorPalette(val nameRes: Int, val imageRes: Int) {
    WARM_BEIGE(R.string.warm_beige, R.drawable.warmbeige),
    MILLENNIAL_GRAY(R.string.millennial_gray, R.drawable.millennialgray),
    EARTHY_HUES(R.string.earthy_hues, R.drawable.earthyhues),
    FOREST_HUES(R.string.forest_hues, R.drawable.foresthues),
    OCEAN_MIST(R.string.ocean_mist, R.drawable.oceanmist),
    DUSTY_BLUE(R.string.dusty_blue, R.drawable.dustyblue),
    PASTEL_BREEZE(R.string.pastel_breeze, R.drawable.pastelbreeze),
    /**
     * The drawable is cream_mocha, with an underscore, unlike most of its neighbours.
     */
    CREAM_MOCHA(R.string.cream_mocha, R.drawable.cream_mocha),
    ANTIQUE_SAGE(R.string.antique_sage, R.drawable.antiquesage),
    CHARCOAL_ELEGANCE(R.string.charcoal_elegance, R.drawable.charcoalelegance),
    BLACK_GOLD(R.string.black_gold, R.drawable.black_gold),
    ROSE_GOLD_BLUSH(R.string.rose_gold_blush, R.drawable.rosegoldblush),
    /**
     * The string resource is named terracotte_mirage, while the constant is TERRACOTTA_MIRAGE.
     */
    TERRACOTTA_MIRAGE(R.string.terracotte_mirage, R.drawable.terracottamirage),
    SUNFLOWER_FIELD(R.string.sunflower_field, R.drawable.sunflowerfield),
    PEACH_ORCHARD(R.string.peach_orchard, R.drawable.peachorchard),
    SAKURA_BLOOM(R.string.sakura_bloom, R.drawable.sakurabloom),
    LILAC_LOVE(R.string.lilac_love, R.drawable.lilaclove),
    AMETHYST_DREAM(R.string.amethyst_dream, R.drawable.amethystdream),
    AZURE_LAVENDER(R.string.azure_lavender, R.drawable.azurelavender),
    VELVET_DUSK(R.string.velvet_dusk, R.drawable.velvetdusk),
    FUCHSIA_BLOSSOM(R.string.fuchsia_blossom, R.drawable.fuchsiablossom),
    NEON_SUNSET(R.string.neon_sunset, R.drawable.neonsunset),
    TURQUOISE_LAGOON(R.string.turquoise_lagoon, R.drawable.turquoiselagoon),
    ICE_MINT(R.string.ice_mint, R.drawable.icemint),
    /**
     * The semicolon ends the constant list; enum members such as en may only follow it.
     */
    EMERALD_GEM(R.string.emerald_gem, R.drawable.emeraldgem);

    /** The palette's name in English, as the prompt uses it. */
    val en: String get() = englishName(nameRes)
}
