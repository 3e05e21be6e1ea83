/*
 * RecyclerView holder for a style row whose public binding field is not set in the constructor and
 * stays null until something assigns it.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obverex.photoeditor.apps.databinding.ItemStyleBinding;

public final class StyleViewHolder extends RecyclerView.ViewHolder {
   public ItemStyleBinding binding;

   public StyleViewHolder(View view) {
      super(view);
   }
}
