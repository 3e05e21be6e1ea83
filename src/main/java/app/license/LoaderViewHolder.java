/*
 * View holder for the loading row; it keeps no references beyond the item view.
 */
package app.license;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LoaderViewHolder extends RecyclerView.ViewHolder {

    public LoaderViewHolder(View view) {
        super(view);
    }
}
