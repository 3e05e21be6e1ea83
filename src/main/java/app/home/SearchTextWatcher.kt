/*
 * Watches text changes in one of two search inputs, chosen by mode; only onTextChanged does any
 * work. Mode 0 filters the home fragment's main items against the trimmed query and shows at most
 * three matches in the search results list. The other mode refreshes a SearchView's buttons and
 * submit area for the new query, then forwards changed text to a filter. Both paths read their
 * views when called, so the target must still have its views at that time.
 */
package app.home

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.SearchView
import app.functions.QueryFilter
import app.functions.StringUtils
import app.sequence.Sequences
import com.obverex.photoeditor.apps.data.model.HomeItem
import com.obverex.photoeditor.apps.databinding.FragmentHomeBinding
import com.obverex.photoeditor.apps.ui.fragments.home.HomeFragment
import com.mikepenz.aboutlibraries.ui.LibsActivity
import collections.CollectionUtils
import collections.EmptyItems

class SearchTextWatcher(private val target: Any?, private val mode: Int) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            else -> {
                // unused
            }
        }
    }

    override fun beforeTextChanged(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {
        when (mode) {
            else -> {
                // unused
            }
        }
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
            val homeFragment = target as HomeFragment
            // Trimming means a query of only spaces, such as "   ", counts as empty and hides the
            // results.
            val query = StringUtils.trim(charSequence?.toString() ?: "").toString()
            val searchAdapter = homeFragment.searchAdapter
            if (searchAdapter != null) {
                val data = searchAdapter.data as ArrayList<HomeItem>
                if (query.length == 0) {
                    data.clear()
                    // For an empty query, the results are replaced with the EmptyItems contents
                    // and the list is hidden.
                    data.addAll(EmptyItems.INSTANCE)
                    searchAdapter.notifyDataSetChanged()
                    val fragmentHomeBinding = homeFragment.binding
                    val searchResultsRecyclerView =
                        fragmentHomeBinding!!.searchResultsRecyclerView
                    searchResultsRecyclerView.visibility = View.GONE
                } else {
                    val q = CollectionUtils.asSequence(homeFragment.mainItems)
                    val e = Sequences.filter(q, QueryFilter(query, 1))
                    // Only the first three matches in mainItems order are kept. For example, if
                    // five items match, only the first three are shown.
                    val i = Sequences.take(e, 3)
                    val results = Sequences.toList(i)
                    data.clear()
                    data.addAll(results)
                    searchAdapter.notifyDataSetChanged()
                    val fragmentHomeBinding2 = homeFragment.binding
                    val searchResultsRecyclerView2 =
                        fragmentHomeBinding2!!.searchResultsRecyclerView
                    val isNotEmpty = results.isNotEmpty()
                    // The list is shown only when at least one item matches, so a query with no
                    // matches hides it.
                    val visibility = if (isNotEmpty) View.VISIBLE else View.GONE
                    searchResultsRecyclerView2.visibility = visibility
                }
            }
            }
            else -> {
                val searchView = target as SearchView
                val query = searchView.mSearchSrcTextView.text
                // The query is read back from the SearchView's own text field, not taken from the
                // charSequence argument.
                searchView.mUserQuery = query
                val isEmpty = TextUtils.isEmpty(query)
                searchView.updateSubmitButton(!isEmpty)
                val voiceEnabled = searchView.mVoiceButtonEnabled
                // The voice button replaces the go button while the query is empty
                val flag = if (voiceEnabled && !searchView.mIconified && isEmpty) {
                    searchView.mGoButton.visibility = View.GONE
                    true
                } else false
                searchView.mVoiceButton.visibility = if (flag) View.VISIBLE else View.GONE
                searchView.updateCloseButton()
                searchView.updateSubmitArea()
                // The filter runs only when a listener is set and the text differs from the last
                // text seen, so a repeated notice with the same text does not filter again. A
                // listener that is not a LibsActivity makes the cast throw ClassCastException.
                if (searchView.mOnQueryChangeListener != null && !TextUtils.equals(charSequence, searchView.mOldQueryText)) {
                    val libsActivity = searchView.mOnQueryChangeListener as LibsActivity
                    val fragment = libsActivity.fragment
                    val delegate = fragment.a
                    delegate.h.filter(charSequence.toString())
                }
                // The old text is updated after the comparison above, so the next call compares
                // against this text.
                searchView.mOldQueryText = charSequence.toString()
            }
        }
    }
}
