// Stand-in for a view of GalleryPicker (com.picker.gallery), which no registry here serves: only
// the members the app calls.
package com.picker.gallery.utils.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that, while it scrolls, shows the section name of the first visible item in a
 * popup at its right edge.
 */
public class FastScrollRecyclerView extends RecyclerView {
    private final Paint popupPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean scrolling;

    public FastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        popupPaint.setColor(Color.rgb(57, 73, 171));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                scrolling = newState != SCROLL_STATE_IDLE;
                invalidate();
            }
        });
    }

    public void setPopUpTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    /** The name of the section that the item at position belongs to. */
    public String currentSectionName() {
        Adapter<?> adapter = getAdapter();
        if (!(adapter instanceof SectionedAdapter) || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return null;
        }
        int first = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        return first < 0 || first >= adapter.getItemCount() ? null : ((SectionedAdapter) adapter).getSectionName(first);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        String name = scrolling ? currentSectionName() : null;
        if (name == null || name.isEmpty()) {
            return;
        }
        float padding = textPaint.getTextSize() / 2;
        float width = textPaint.measureText(name) + 2 * padding;
        float height = textPaint.getTextSize() + 2 * padding;
        float left = getWidth() - width - padding;
        canvas.drawRoundRect(left, padding, left + width, padding + height, padding, padding, popupPaint);
        canvas.drawText(name, left + padding, padding + height - padding - textPaint.descent(), textPaint);
    }

    public interface SectionedAdapter {
        String getSectionName(int position);
    }
}
