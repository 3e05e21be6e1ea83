package com.obverex.photoeditor.apps.data.model

import android.content.res.Configuration
import app.lifecycle.ActivityTracker
import java.util.Locale

/**
 * The English text of a string resource whatever the device language: the generation prompts
 * name rooms, styles and palettes in English.
 */
internal fun englishName(resId: Int): String {
    val context = ActivityTracker.appContext
    val config = Configuration(context.resources.configuration)
    config.setLocale(Locale.ENGLISH)
    return context.createConfigurationContext(config).getString(resId)
}
