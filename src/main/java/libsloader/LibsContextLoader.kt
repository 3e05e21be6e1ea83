package libsloader

import android.content.Context
import libs.LibsBuilder

object LibsContextLoader {
    /** Hands the app's raw "aboutlibraries" JSON, when it ships one, to [builder]. */
    @JvmStatic
    fun load(builder: LibsBuilder, context: Context) {
        val id = context.resources.getIdentifier("aboutlibraries", "raw", context.packageName)
        if (id != 0) {
            builder.builder.withJson(context.resources.openRawResource(id).bufferedReader().use { it.readText() })
        }
    }
}
