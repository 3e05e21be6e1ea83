/*
 * Builds the item list for the libraries screen and pushes it into a flow collector. The library
 * data comes from the view model's config, or from its builder when the config yields null. On any
 * error it logs and emits an empty list instead. Otherwise it may prepend a header item with the
 * app icon, title and description, adds one item per library, and emits the list on the main
 * dispatcher.
 */
package app.about

import android.content.Context
import android.util.Log
import com.mikepenz.aboutlibraries.Libs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import license.AboutHeaderItem
import license.OpenSourceLibraryItem

class LibrariesLoader(
    private val loader: LibrariesViewModel,
    private val flow: FlowCollector<List<Any>>,
) {

    suspend fun load() {
        val context: Context = loader.context
        val config = loader.config

        val libs: Libs = try {
            // Try the configured libraries first, fall back to the builder
            config.readLibs() ?: loader.libsBuilder.build()
        } catch (e: Throwable) {
            Log.e("AboutLibraries", "Unable to read the library information", e)
            withContext(Dispatchers.Main) { EmptyListEmitter(flow).emit() }
            // Returning here means the empty list is the only emission after the loading item.
            return
        }

        // get the libraries and fill our items from it
        val libraries = libs.libraries
        val items = ArrayList<Any>()

        // load the application icon
        val appInfo = try {
            context.packageManager.getApplicationInfo(context.packageName, 0)
        } catch (e: Exception) {
            // Missing package info leaves the header icon null instead of failing the load.
            null
        }
        val applicationIcon = appInfo?.loadIcon(context.packageManager)

        val configShowLicense = config.showLicense || config.showVersion || config.showDescription
        // The header needs showAboutHeader plus at least one of license, version or description
        // being shown.
        if (config.showAboutHeader && configShowLicense) {
            items.add(AboutHeaderItem().apply {
                this.config = config
                this.title = loader.title
                this.description = loader.description
                this.drawable = applicationIcon
            })
        }
        libraries.forEach {
            items.add(OpenSourceLibraryItem(library = it, config = config))
        }

        withContext(Dispatchers.Main) {
            LibrariesEmitter(
                flow = flow,
                libraries = items
            ).emit()
        }
    }

}
