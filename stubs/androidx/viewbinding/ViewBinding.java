// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, served only by Google's repository).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding class: typed handles to the views of one layout. */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
