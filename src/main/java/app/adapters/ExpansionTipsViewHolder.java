/*
 * RecyclerView holder for an expansion-tips row that passes the binding's root to the superclass
 * and keeps the binding so callers can reach its views.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.obverex.photoeditor.apps.databinding.ItemExpansionTipsBinding;

public final class ExpansionTipsViewHolder extends RecyclerView.ViewHolder {

    public final ItemExpansionTipsBinding binding;

    public ExpansionTipsViewHolder(ItemExpansionTipsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
