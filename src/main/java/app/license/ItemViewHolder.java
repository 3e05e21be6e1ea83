/*
 * View holder with slots for an icon, title, body, footer, divider and three buttons; every field
 * stays null until other code assigns it.
 */
package app.license;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public View container;
    public View divider;
    public TextView footer;
    public ImageView icon;
    public Button negativeButton;
    public Button neutralButton;
    public Button positiveButton;
    public TextView title;
    public TextView body;

    public ItemViewHolder(View view) {
        super(view);
    }
}
