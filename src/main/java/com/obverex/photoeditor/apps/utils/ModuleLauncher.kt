package com.obverex.photoeditor.apps.utils

import android.app.Activity
import app.dispatch.ActionDispatcher

/**
 * Opens the photo-editor module with [moduleId] ("edit", "spiral", "drip"), installing the
 * on-demand feature first when it is not there yet.
 */
fun startModule(activity: Activity, moduleId: String) {
    ActionDispatcher(11, moduleId, null).invoke(activity)
}
