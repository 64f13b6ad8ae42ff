/*
 * Binds a list of SplashItem entries to square ImageViews built in code, one per shape, and
 * reports a tapped item to the StyleSelectListener.
 */
package app.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.util.AppUtils;

/** The row of shapes in the splash and blur dialogs: each shows its icon or preview, a tap picks it. */
public final class SplashStyleAdapter extends RecyclerView.Adapter<SplashStyleAdapter.Holder> {
    public final Context context;
    public final StyleSelectListener listener;
    public final List<SplashItem> items;

    public SplashStyleAdapter(Context context, StyleSelectListener listener, List<SplashItem> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // 64 dp converted to pixels and truncated: density 2.0 gives 128 px, and padding of 128 /
        // 8 = 16 px on each side leaves 96 px for the picture.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setPadding(size / 8, size / 8, size / 8, size / 8);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SplashItem item = items.get(position);
        ImageView image = (ImageView) holder.itemView;
        // An iconRes of 0 means no resource, so the picture is read instead from the assets path
        // in preview.
        if (item.iconRes != 0) {
            image.setImageResource(item.iconRes);
        } else {
            image.setImageBitmap(AppUtils.loadBitmapFromAssets(context, item.preview));
        }
        // The listener is set on every bind, so a recycled view reports the item now bound to it.
        image.setOnClickListener(v -> listener.onStyleSelected(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface StyleSelectListener {
        void onStyleSelected(SplashItem item);
    }

    /**
     * Has no fields: the ImageView is itemView itself.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
