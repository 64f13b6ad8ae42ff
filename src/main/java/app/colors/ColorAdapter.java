/*
 * Shows the color palette as a RecyclerView of circles and reports the tapped color string to a
 * ColorSelectionListener. Both constructors fill colors from AppUtils.getColorPalette, and the
 * three-argument one also puts the fully transparent entry at index 0. A tap stores
 * selectedPosition, calls the listener, then rebinds every row. onBindViewHolder draws the
 * selected row and the transparent entry differently from the rest.
 */
package app.colors;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.github.pavlospt.CircleView;

import java.util.ArrayList;

import remove.backgroundchanger.photoeditor.R;

public final class ColorAdapter extends RecyclerView.Adapter {
    /**
     * Index of the highlighted entry; it starts at 0, so the first color is drawn as selected
     * before any tap.
     */
    public int selectedPosition;
    /**
     * Color strings in a form Color.parseColor accepts; onBindViewHolder parses each one, so an
     * unparseable entry throws IllegalArgumentException when its row binds.
     */
    public ArrayList colors;
    public Context context;
    public ColorSelectionListener listener;

    public ColorAdapter(Context context, ColorSelectionListener colorSelectionListener) {
        this.colors = (ArrayList) AppUtils.getColorPalette();
        this.context = context;
        this.listener = colorSelectionListener;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ColorViewHolder(android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_color, viewGroup, false));
    }

    public ColorAdapter(Context context, ColorSelectionListener colorSelectionListener, boolean withTransparent) {
        this.colors = (ArrayList) AppUtils.getColorPalette();
        this.context = context;
        this.listener = colorSelectionListener;
        // Inserting at 0 moves every palette color one index later in this adapter.
        this.colors.add(0, "#00000000");
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public CircleView circleView;

        public ColorViewHolder(View view) {
            super(view);
            CircleView circleView = (CircleView) view.findViewById(R.id.circleView);
            this.circleView = circleView;
            circleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    ColorViewHolder.this.getOuter().selectedPosition = ColorViewHolder.this.getLayoutPosition();
                    ColorAdapter.this.listener.onColorSelected((String) ColorAdapter.this.colors.get(ColorAdapter.this.selectedPosition));
                    // Every row is rebound because the previously selected position is not stored,
                    // and rebinding is how its highlight gets cleared.
                    ColorAdapter.this.notifyDataSetChanged();
                }
            });
        }

        final ColorAdapter getOuter() {
            return ColorAdapter.this;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        // Fill and stroke start as the entry's own color; the branches below change only the
        // stroke of the selected transparent entry and set the background.
        colorViewHolder.circleView.setFillColor(Color.parseColor((String) this.colors.get(position)));
        colorViewHolder.circleView.setStrokeColor(Color.parseColor((String) this.colors.get(position)));
        if (this.selectedPosition == position) {
            // For the selected transparent entry, fill and stroke have zero alpha, so a fixed
            // stroke color is what marks it instead.
            if (((String) this.colors.get(position)).equals("#00000000")) {
                colorViewHolder.circleView.setBackgroundColor(Color.parseColor("#00000000"));
                colorViewHolder.circleView.setStrokeColor(Color.parseColor("#FF4081"));
                return;
            } else {
                // An opaque white background behind the selected circle.
                colorViewHolder.circleView.setBackgroundColor(Color.WHITE);
                return;
            }
        }
        if (((String) this.colors.get(position)).equals("#00000000")) {
            // The checkerboard is set last, so it is what shows.
            colorViewHolder.circleView.setBackgroundColor(Color.parseColor("#00000000"));
            colorViewHolder.circleView.setBackground(this.context.getDrawable(R.drawable.bg_transparent2));
        } else {
            colorViewHolder.circleView.setBackgroundColor(Color.parseColor((String) this.colors.get(position)));
        }
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }
}
