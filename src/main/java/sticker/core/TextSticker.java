/*
 * Draws one string in one colour as a sticker. Its size comes from the string's pixel bounds,
 * which are measured once, in the constructor.
 */
package sticker.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import editor.StickerInfo;

/** A text sticker. */
public final class TextSticker extends Sticker {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StickerInfo info;
    private final Rect textBounds = new Rect();

    public TextSticker(Context context, StickerInfo info) {
        this.info = info;
        paint.setColor(info.textColor);
        // Text size is 32 scaled pixels, so it follows the user's font scale setting.
        paint.setTextSize(32 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.getTextBounds(info.text, 0, info.text.length(), textBounds);
    }

    public String getText() {
        return info.text;
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @NonNull
    @Override
    public Sticker setAlpha(@IntRange(from = 0L, to = 255L) int alpha) {
        paint.setAlpha(alpha);
        return this;
    }

    @Override
    public int getHeight() {
        // The minimum of 1 means an empty string still gives a size that fitCentre can divide by.
        return Math.max(1, textBounds.height());
    }

    @Override
    public int getWidth() {
        return Math.max(1, textBounds.width());
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // save and restore keep the sticker's matrix from affecting anything drawn on the canvas
        // afterwards.
        canvas.save();
        canvas.concat(matrix);
        // Text bounds are measured from the baseline, so top is negative. Drawing at (-left, -top)
        // puts the box's top-left corner at the origin; for example, bounds with left 2 and top
        // -24 draw at (-2, 24).
        canvas.drawText(info.text, -textBounds.left, -textBounds.top, paint);
        canvas.restore();
    }
}
