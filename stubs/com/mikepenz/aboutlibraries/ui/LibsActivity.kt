// Stand-in for AboutLibraries' LibsActivity (com.mikepenz:aboutlibraries; its served versions need
// newer AndroidX than this build links): the open-source licences screen, a list of the libraries
// handed in the "data" extra, each opening its licence texts.
package com.mikepenz.aboutlibraries.ui

import aboutlibraries.model.LibsData
import aboutlibraries.model.SerializableLibrary
import android.os.Bundle
import android.text.Html
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import libsui.LibsActivityConfig

open class LibsActivity : AppCompatActivity() {

    /** The licence list, as a search query reaches it: `fragment.a.h` filters the shown rows. */
    class LibsFragment(val a: LibsList)
    class LibsList(val h: Filter)

    lateinit var fragment: LibsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = intent.getSerializableExtra("data") as? LibsActivityConfig
        title = intent.getStringExtra("ABOUT_LIBRARIES_TITLE") ?: config?.title ?: title
        val libraries = (config?.data as? LibsData)?.libraries.orEmpty()
        val rows = libraries.map { library -> rowText(library, config) }
        // Each library is one plain text row in a ListView, unlike the library's activity, which
        // shows a card per library in a RecyclerView.
        val list = ListView(this)
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
        list.adapter = adapter
        fragment = LibsFragment(LibsList(adapter.filter))
        if (config?.showLicenseDialog == true) {
            list.setOnItemClickListener { _, _, position, _ -> showLicenses(libraries[rows.indexOf(adapter.getItem(position))]) }
        }
        setContentView(list)
    }

    private fun rowText(library: SerializableLibrary, config: LibsActivityConfig?): String {
        val version = library.artifactVersion?.takeIf { config?.showVersion == true && it.isNotEmpty() }
        val description = library.description?.takeIf { config?.showDescription == true && it.isNotEmpty() }
        val licenses = library.licenses.joinToString { it.name }
        return listOfNotNull(listOfNotNull(library.name, version).joinToString(" "), description, licenses).joinToString("\n")
    }

    private fun showLicenses(library: SerializableLibrary) {
        val text = library.licenses.joinToString("<br/><br/>") { license ->
            license.licenseContent?.replace("\n", "<br/>") ?: license.url ?: license.name
        }
        AlertDialog.Builder(this)
            .setTitle(library.name)
            .setMessage(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
