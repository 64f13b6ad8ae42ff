/*
 * Base for stickers that keeps one transform matrix and answers geometry questions through it.
 * Subclasses supply size, alpha and drawing. This class maps local corners, centre and bounds into
 * view space, recovers the rotation angle and hit-tests points. containsPoint reuses the scratch
 * arrays and the bounds field on every call instead of allocating, so those fields hold the last
 * call's values. The flip flags change only the corner order, not the box.
 */
package sticker.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// base abstract sticker class
public abstract class Sticker
{
    public boolean flipVertical;
    public boolean flipHorizontal;
    public final float[] tmpCorners = new float[8];
    public final float[] mappedCorners = new float[8];
    public final float[] matrixValues = new float[9];
    public final Matrix matrix = new Matrix();
    public boolean visible = true;
    public final float[] mappedPoint = new float[2];
    public final float[] mappedPoints = new float[8];
    public final RectF bounds = new RectF();

    public abstract int getAlpha();

    @NonNull
    public abstract Sticker setAlpha(@IntRange(from = 0L, to = 255L) final int alpha);

    public abstract int getHeight();

    public abstract int getWidth();

    public abstract void draw(@NonNull final Canvas canvas);

    public void release()
    {
    }

    public final Sticker setMatrix(@Nullable final Matrix matrix)
    {
        // The values are copied, so later changes to the caller's matrix don't reach the sticker.
        // A null argument resets it to identity.
        this.matrix.set(matrix);
        return this;
    }

    public final void getCenter(@NonNull final PointF pointF)
    {
        // This is the local, unmapped centre: a 100 by 50 sticker gives (50, 25) whatever its
        // matrix.
        pointF.set(this.getWidth() * 1.0f / 2.0f, this.getHeight() * 1.0f / 2.0f);
    }

    public final void fillCorners(@NonNull final float[] array)
    {
        if (!this.flipHorizontal)
        {
            if (!this.flipVertical)
            {
                // Corners come as x,y pairs in the order top-left, top-right, bottom-left,
                // bottom-right. A 100 by 50 sticker gives {0,0, 100,0, 0,50, 100,50}, and each
                // flip swaps 0 and the size on its own axis.
                array[0] = 0;
                array[1] = 0;
                array[2] = this.getWidth();
                array[3] = 0;
                array[4] = 0;
                array[5] = this.getHeight();
                array[6] = this.getWidth();
                array[7] = this.getHeight();
            }
            else
            {
                array[0] = 0;
                array[1] = this.getHeight();
                array[2] = this.getWidth();
                array[3] = this.getHeight();
                array[4] = 0;
                array[5] = 0;
                array[6] = this.getWidth();
                array[7] = 0;
            }
        }
        else if (!this.flipVertical)
        {
            array[0] = this.getWidth();
            array[1] = 0;
            array[2] = 0;
            array[3] = 0;
            array[4] = this.getWidth();
            array[5] = this.getHeight();
            array[6] = 0;
            array[7] = this.getHeight();
        }
        else
        {
            array[0] = this.getWidth();
            array[1] = this.getHeight();
            array[2] = 0;
            array[3] = this.getHeight();
            array[4] = this.getWidth();
            array[5] = 0;
            array[6] = 0;
            array[7] = 0;
        }
    }

    public final void mapPoints(@NonNull final float[] dst, @NonNull final float[] src)
    {
        this.matrix.mapPoints(dst, src);
    }

    public final float getRotation()
    {
        this.matrix.getValues(this.matrixValues);
        final float[] matrixValues = this.matrixValues;
        final double skewX = matrixValues[1];
        this.matrix.getValues(matrixValues);
        // For a rotation by θ with uniform scale s, entry 0 is s·cos θ and entry 1 is -s·sin θ, so
        // negating atan2 returns θ in degrees. For example, after setRotate(90) the entries are 0
        // and -1, which gives 90.
        return (float)Math.toDegrees(-Math.atan2(skewX, this.matrixValues[0]));
    }

    // un-rotates the corners and the point so the test runs against an axis-aligned box
    public final boolean containsPoint(@NonNull final float[] mappedPoint)
    {
        final Matrix matrix = new Matrix();
        matrix.setRotate(-this.getRotation());
        this.fillCorners(this.tmpCorners);
        this.mapPoints(this.mappedCorners, this.tmpCorners);
        matrix.mapPoints(this.mappedPoints, this.mappedCorners);
        matrix.mapPoints(this.mappedPoint, mappedPoint);
        this.bounds.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < this.mappedPoints.length; i += 2)
        {
            // The loop walks the four x,y pairs with i on the y index. Each coordinate is rounded
            // to one decimal before it widens the box, so 12.345 becomes 12.3.
            final float x = Math.round(this.mappedPoints[i - 1] * 10.0f) / 10.0f;
            final float y = Math.round(this.mappedPoints[i] * 10.0f) / 10.0f;
            this.bounds.left = Math.min(this.bounds.left, x);
            this.bounds.top = Math.min(this.bounds.top, y);
            this.bounds.right = Math.max(this.bounds.right, x);
            this.bounds.bottom = Math.max(this.bounds.bottom, y);
        }
        // RectF.contains counts the left and top edges but not the right and bottom ones, and an
        // empty box contains no point.
        this.bounds.sort();
        return this.bounds.contains(this.mappedPoint[0], this.mappedPoint[1]);
    }

    @NonNull
    public final RectF getMappedBounds()
    {
        final RectF mappedRect = new RectF();
        final RectF sourceRect = new RectF();
        sourceRect.set(0.0f, 0.0f, this.getWidth(), this.getHeight());
        // mapRect gives the axis-aligned box around the transformed rectangle, so a 100 by 100
        // sticker rotated 45° yields a box of about 141 by 141.
        this.matrix.mapRect(mappedRect, sourceRect);
        return mappedRect;
    }

    public final void mapCenter(@NonNull final PointF pointF, @NonNull final float[] dst, @NonNull final float[] src)
    {
        // src needs at least two floats and dst at least as many as src. The mapped centre lands
        // in dst and is then copied back into pointF.
        this.getCenter(pointF);
        src[0] = pointF.x;
        src[1] = pointF.y;
        this.mapPoints(dst, src);
        pointF.set(dst[0], dst[1]);
    }
}
