/*
 * Each constant pairs a name string with a sample drawable, and values() returns them in
 * declaration order. en looks up the name through englishName with an English locale, so the
 * prompt gets the English name even when the device uses another language.
 */
package com.obverex.photoeditor.apps.data.model

import androidx.annotation.Keep
import com.obverex.photoeditor.apps.R

/** Interior styles offered in the AI Home redesign, each with its name and sample image. */
@Keep
enum class Style(val nameRes: Int, val imageRes: Int) {
    MODERN(R.string.modern, R.drawable.modern),
    MINIMALISTIC(R.string.minimalistic, R.drawable.minimalistic),
    SCANDINAVIAN(R.string.scandinavian, R.drawable.scandinavian),
    INDUSTRIAL(R.string.industrial, R.drawable.industrial),
    BOHEMIAN(R.string.bohemian, R.drawable.bohemian),
    JAPANDI(R.string.japandi, R.drawable.japandi),
    COASTAL(R.string.coastal, R.drawable.coastal),
    FARMHOUSE(R.string.farmhouse, R.drawable.farmhouse),
    RUSTIC(R.string.rustic, R.drawable.rustic),
    TRADITIONAL(R.string.traditional, R.drawable.traditional),
    TRANSITIONAL(R.string.transitional, R.drawable.transitional),
    MEDITERRANEAN(R.string.mediterranean, R.drawable.mediterranean),
    TROPICAL(R.string.tropical, R.drawable.tropical),
    VINTAGE(R.string.vintage, R.drawable.vintage),
    LUXURY(R.string.luxury, R.drawable.luxury),
    COZY(R.string.cozy, R.drawable.cozy),
    COTTAGECORE(R.string.cottagecore, R.drawable.cottagecore),
    BIOPHILIC(R.string.biophilic, R.drawable.biophilic),
    BAROQUE(R.string.baroque, R.drawable.baroque),
    GOTHIC(R.string.gothic, R.drawable.gothic),
    MEDIEVAL(R.string.medieval, R.drawable.medieval),
    /**
     * The constant is A80S, because a Kotlin identifier cannot start with a digit. Its resources
     * are both named a80_s_style.
     */
    A80S(R.string.a80_s_style, R.drawable.a80_s_style),
    GAMER(R.string.gamer, R.drawable.gamer),
    FUTURISTIC_HI_TECH(R.string.futuristic_hi_tech, R.drawable.ski_chalet),
    /**
     * The semicolon closes the constant list, which the en property below requires.
     */
    SPOOKY_HALLOWEEN(R.string.spooky_halloween, R.drawable.spooky_halloween);

    /** The style's name in English, as the prompt uses it. */
    val en: String get() = englishName(nameRes)
}
