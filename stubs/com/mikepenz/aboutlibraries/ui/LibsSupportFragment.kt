// Stand-in for AboutLibraries' LibsSupportFragment: a RecyclerView of the licences list rows, fed by its view model (c).
package com.mikepenz.aboutlibraries.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.about.LibrariesViewModel
import app.about.LibrariesViewModelFactory
import app.about2.launchLibsLifecycle
import libs.LibsBuilder
import libsui.LibsActivityConfig
import license.AboutHeaderItem
import license.OpenSourceLibraryItem

open class LibsSupportFragment : Fragment() {

    val c: Lazy<LibrariesViewModel> = lazy {
        val config = arguments?.getSerializable("data") as? LibsActivityConfig ?: LibsActivityConfig()
        ViewModelProvider(this, LibrariesViewModelFactory(requireContext().applicationContext, config, LibsBuilder(0)))
            .get(LibrariesViewModel::class.java)
    }

    private val rows = ArrayList<Any>()
    private var list: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = RecyclerView(inflater.context)
        view.layoutManager = LinearLayoutManager(inflater.context)
        view.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            // Each row is bare text with no click handling, unlike the library's fragment, whose
            // cards can open a library's licence.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = rowText(rows[position])
            }

            override fun getItemCount() = rows.size
        }
        list = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { launchLibsLifecycle(this@LibsSupportFragment) }
    }

    /** Shows [items] as the list's rows. */
    fun setItems(items: List<Any>) {
        rows.clear()
        rows.addAll(items)
        list?.adapter?.notifyDataSetChanged()
    }

    private fun rowText(row: Any): String = when (row) {
        is AboutHeaderItem -> listOfNotNull(row.title, row.description).joinToString("\n")
        is OpenSourceLibraryItem -> listOfNotNull(row.library.name, row.library.artifactVersion).joinToString(" ")
        else -> "…"
    }
}
