package com.github.permission.common

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Serves no data: it only starts with the app and keeps its context for the permission helpers (where the
 * host starts no providers, as Robolectric, the application context the app keeps is used).
 */
class CommonPermissionProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        appContext = context?.applicationContext
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        private var appContext: Context? = null

        @JvmStatic
        @JvmName("requireAppContext")
        fun requireContext(): Context =
            appContext ?: app.lifecycle.ActivityTracker.appContext
    }
}
