package app.data.repository

import android.content.res.Resources

/** Opens and closes a raw resource as one kind of data. */
interface ResourceFetcher {
    fun getResourceClass(): Class<*>

    fun openRawResource(i: Int, theme: Resources.Theme?, resources: Resources): Any?

    fun closeResource(o: Any?)
}
