/*
 * List item for the loading row: it reports the loader item id as its type and
 * listloader_opensource as its layout, and it wraps each given view in a LoaderViewHolder.
 */
package app.license;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.items.ListItem;

import com.mikepenz.aboutlibraries.R;

public final class OpenSourceItemFactory extends ListItem {

    @Override
    public final int getType() {
        return R.id.loader_item_id;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        return new LoaderViewHolder(view);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.listloader_opensource;
    }
}
