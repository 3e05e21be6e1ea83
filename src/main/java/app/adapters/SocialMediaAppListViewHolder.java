/*
 * RecyclerView holder for a list of social-media apps that hands the binding's root view to the
 * superclass and keeps the binding for access to its child views.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.obverex.photoeditor.apps.databinding.ItemSocialMediaAppsBinding;

public final class SocialMediaAppListViewHolder extends RecyclerView.ViewHolder {

    public final ItemSocialMediaAppsBinding binding;

    public SocialMediaAppListViewHolder(ItemSocialMediaAppsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
