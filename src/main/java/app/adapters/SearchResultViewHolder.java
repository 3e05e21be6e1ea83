/*
 * RecyclerView holder for a search-result row that keeps its binding and, once constructed, sends
 * taps on the root view to a ClickDispatcher built from 11, this holder and the adapter.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.paywall.ClickDispatcher;

import com.obverex.photoeditor.apps.databinding.ItemSearchResultBinding;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder {

    public final ItemSearchResultBinding binding;

    public SearchResultViewHolder(HomeAdapter adapter, ItemSearchResultBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().setOnClickListener(new ClickDispatcher(11, this, adapter));
    }
}
