/*
 * Abstract RecyclerView holder; each subclass fills its views for a given adapter position in
 * bind.
 */
package app.ui.clicks;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    public abstract void bind(int position);
}
