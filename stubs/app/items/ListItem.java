// Stand-in for FastAdapter's AbstractItem (the base of the licences list rows): view type, layout and view holder.
package app.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItem {

    public abstract int getType();

    public abstract RecyclerView.ViewHolder getViewHolder(View view);

    public abstract int getLayoutRes();
}
