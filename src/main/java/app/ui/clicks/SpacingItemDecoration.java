/*
 * Item decoration giving every RecyclerView item the same inset on all four sides.
 */
package app.ui.clicks;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacingItemDecoration(Context context) {
        // Rounded 8 dp in pixels: at density 2.75, 8 * 2.75 = 22 px.
        this.spacing = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public final void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // Overwrites whatever super set. Because each neighbour adds this inset, adjacent items
        // sit 2 * spacing apart.
        rect.set(spacing, spacing, spacing, spacing);
    }
}
