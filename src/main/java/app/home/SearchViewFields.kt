/*
 * Reads and writes private state of AppCompat's SearchView through extension members; each access
 * looks the field or method up again by name with reflection and makes it accessible first.
 */
package app.home

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView

/**
 * SearchView's own text-watcher state, which AppCompat keeps private: SearchTextWatcher reaches
 * these fields and methods through reflection, under their AppCompat names.
 */
private fun field(name: String) = SearchView::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun SearchView.call(name: String, vararg args: Any) {
    // Boolean arguments map to the primitive boolean type so that a method declared with a boolean
    // parameter is found, as in updateSubmitButton(true); every other argument is matched by its
    // runtime class.
    val types = args.map { if (it is Boolean) java.lang.Boolean.TYPE else it.javaClass }.toTypedArray()
    SearchView::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }.invoke(this, *args)
}

internal val SearchView.mSearchSrcTextView: SearchView.SearchAutoComplete
    get() = field("mSearchSrcTextView").get(this) as SearchView.SearchAutoComplete

/**
 * The setters write straight into the view's field, so SearchView gets no notice of the change.
 */
internal var SearchView.mUserQuery: CharSequence?
    get() = field("mUserQuery").get(this) as CharSequence?
    set(value) = field("mUserQuery").set(this, value)

internal var SearchView.mOldQueryText: CharSequence?
    get() = field("mOldQueryText").get(this) as CharSequence?
    set(value) = field("mOldQueryText").set(this, value)

/**
 * Read with getBoolean because the field holds a primitive boolean.
 */
internal val SearchView.mVoiceButtonEnabled: Boolean
    get() = field("mVoiceButtonEnabled").getBoolean(this)

internal val SearchView.mIconified: Boolean
    get() = field("mIconified").getBoolean(this)

internal val SearchView.mGoButton: View
    get() = field("mGoButton").get(this) as View

internal val SearchView.mVoiceButton: ImageView
    get() = field("mVoiceButton").get(this) as ImageView

internal val SearchView.mOnQueryChangeListener: SearchView.OnQueryTextListener?
    get() = field("mOnQueryChangeListener").get(this) as SearchView.OnQueryTextListener?

internal fun SearchView.updateSubmitButton(enabled: Boolean) = call("updateSubmitButton", enabled)

internal fun SearchView.updateCloseButton() = call("updateCloseButton")

internal fun SearchView.updateSubmitArea() = call("updateSubmitArea")
