// Stand-in for the collage view of the photo SDK's puzzle library (the xiaopo "Puzzle" view),
// which no registry here serves: it lays the photos out in a grid of the chosen number of
// columns, draws them with a gap that shows the view's background, lets a tapped cell be replaced,
// and keeps stickers over them.
package com.fenrofen.photosdk.features.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import sticker.StickerView;

public class PuzzleView extends StickerView {
    private final List<Bitmap> photos = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int columns = 2;
    private int selected = -1;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The number of columns of the grid. */
    public void setColumns(int columns) {
        this.columns = Math.max(1, columns);
        invalidate();
    }

    public void setPhotos(List<Bitmap> bitmaps) {
        photos.clear();
        photos.addAll(bitmaps);
        invalidate();
    }

    public void addPhoto(Bitmap bitmap) {
        photos.add(bitmap);
        invalidate();
    }

    public List<Bitmap> getPhotos() {
        return photos;
    }

    /** Puts the bitmap in the selected cell, or the first one when none is selected. */
    public void replaceImage(Bitmap bitmap) {
        if (photos.isEmpty()) {
            photos.add(bitmap);
        } else {
            photos.set(selected < 0 || selected >= photos.size() ? 0 : selected, bitmap);
        }
        invalidate();
    }

    public int getSelectedIndex() {
        return selected;
    }

    /** The cell at index, in view coordinates. */
    public RectF cellBounds(int index) {
        int rows = (photos.size() + columns - 1) / columns;
        float width = getWidth() / (float) columns;
        float height = getHeight() / (float) Math.max(1, rows);
        int row = index / columns;
        int column = index % columns;
        return new RectF(column * width, row * height, (column + 1) * width, (row + 1) * height);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 0; i < photos.size(); i++) {
            Bitmap photo = photos.get(i);
            RectF cell = cellBounds(i);
            cell.inset(8, 8);
            float scale = Math.max(cell.width() / photo.getWidth(), cell.height() / photo.getHeight());
            float width = cell.width() / scale;
            float height = cell.height() / scale;
            int left = Math.round((photo.getWidth() - width) / 2);
            int top = Math.round((photo.getHeight() - height) / 2);
            Rect source = new Rect(left, top, left + Math.round(width), top + Math.round(height));
            canvas.drawBitmap(photo, source, cell, paint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (super.onTouchEvent(event)) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < photos.size(); i++) {
                if (cellBounds(i).contains(event.getX(), event.getY())) {
                    selected = i;
                    return true;
                }
            }
        }
        return false;
    }

    /** Told of the collage's events. */
    public interface Callback {
    }
}
