/*
 * Ignores the requested class and always builds a LibrariesViewModel from the stored context,
 * config and builder, so the unchecked cast holds only when callers ask for that type.
 */
package app.about

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import libs.LibsBuilder
import settings.LibsActivityConfig

class LibrariesViewModelFactory(
    private val context: Context,
    private val settings: LibsActivityConfig,
    private val dataSource: LibsBuilder,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LibrariesViewModel(context, settings, dataSource) as T
    }
}
