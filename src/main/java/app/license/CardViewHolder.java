/*
 * RecyclerView view holder that only stores references to a card's views and its tint. The
 * constructor leaves every field null, so they hold nothing until other code assigns them.
 */
package app.license;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public MaterialCardView card;
    public ColorStateList cardTint;
    public View header;
    public View bottomDivider;
    public TextView authorText;
    public TextView licenseText;
    public TextView subtitleText;
    public TextView titleText;
    public View topDivider;
    public TextView versionText;

    public CardViewHolder(View view) {
        super(view);
    }
}
