package libs

import com.mikepenz.aboutlibraries.Libs

/** Builds the library list; LibsContextLoader feeds it the app's bundled library data. */
class LibsBuilder(val kind: Int) {
    val builder = Libs.Builder()

    fun build(): Libs = builder.build()
}
