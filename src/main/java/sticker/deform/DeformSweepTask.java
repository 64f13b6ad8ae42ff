/*
 * Applies repeated horizontal deforms at three points running from each top corner diagonally
 * toward the middle of every sticker, through the host's deform filter wrapper. Nothing is done
 * when that wrapper is null. As in the edge task, each sticker must be an IconSticker, and its
 * bounds are mapped once, so all |steps| repetitions reuse the same points. The horizontal anchors
 * come from the sticker's center.x, while their heights come from its mapped bounds.
 */
package sticker.deform;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import sticker.core.IconSticker;

public final class DeformSweepTask implements Runnable
{
    public final DeformHost host;
    public final int steps;
    public final float strengthX;
    public final float strengthY;

    @Override
    public final void run()
    {
        final CGEDeformFilterWrapper wrapper = this.host.outer.wrapper;
        if (wrapper == null)
        {
            return;
        }
        wrapper.b();
        for (final IconSticker iconSticker : (List<IconSticker>) (List) this.host.outer.stickerView.getStickers())
        {
            final PointF center = iconSticker.center;
            final RectF mappedBounds = iconSticker.getMappedBounds();
            // This is integer division: a strength of 15 gives a shift of 7 px. A strength of 1
            // gives 0, which makes every drag zero-length.
            final int shift = iconSticker.strength / 2;
            final float left = mappedBounds.left;
            final float centerX = center.x;
            // Take left 100, right 300, top 50, bottom 250 and center.x 200. Then leftMidX is 150
            // and leftQuarterX 125, rightMidX is 250 and rightQuarterX 275, both mid heights are
            // 150 and both quarter heights 100. Each side therefore gets its top corner, a point a
            // quarter of the way in and a point half way to the centre.
            final float leftMidX = (left + centerX) / 2.0f;
            final float leftQuarterX = left + (leftMidX - left) / 2.0f;
            final float top = mappedBounds.top;
            final float bottom = mappedBounds.bottom;
            final float leftMidY = (top + bottom) / 2.0f;
            final float leftQuarterY = top + (leftMidY - top) / 2.0f;
            final float right = mappedBounds.right;
            final float rightMidX = (centerX + right) / 2.0f;
            final float rightQuarterX = right - (right - rightMidX) / 2.0f;
            final float rightMidY = (top + bottom) / 2.0f;
            final float rightQuarterY = top + (rightMidY - top) / 2.0f;
            for (int i = 0; i < Math.abs(this.steps); ++i)
            {
                // positive steps pull both sides inwards at three points, negative steps push them outwards
                if (this.steps > 0)
                {
                    // The calls run on the right side first, then the left, each side going from
                    // top corner to midpoint. The last argument grows from 0.002 to 0.007 toward
                    // the middle. Both branches here pass strengthX and strengthY, unlike the edge
                    // task's positive branch.
                    this.host.outer.wrapper.forwardDeform(mappedBounds.right, mappedBounds.top, mappedBounds.right - shift, mappedBounds.top, this.strengthX, this.strengthY, iconSticker.strength, 0.002f);
                    this.host.outer.wrapper.forwardDeform(rightQuarterX, rightQuarterY, rightQuarterX - shift, rightQuarterY, this.strengthX, this.strengthY, iconSticker.strength, 0.005f);
                    this.host.outer.wrapper.forwardDeform(rightMidX, rightMidY, rightMidX - shift, rightMidY, this.strengthX, this.strengthY, iconSticker.strength, 0.007f);
                    this.host.outer.wrapper.forwardDeform(mappedBounds.left, mappedBounds.top, mappedBounds.left + shift, mappedBounds.top, this.strengthX, this.strengthY, iconSticker.strength, 0.002f);
                    this.host.outer.wrapper.forwardDeform(leftQuarterX, leftQuarterY, leftQuarterX + shift, leftQuarterY, this.strengthX, this.strengthY, iconSticker.strength, 0.005f);
                    this.host.outer.wrapper.forwardDeform(leftMidX, leftMidY, leftMidX + shift, leftMidY, this.strengthX, this.strengthY, iconSticker.strength, 0.007f);
                }
                else
                {
                    this.host.outer.wrapper.forwardDeform(mappedBounds.right, mappedBounds.top, mappedBounds.right + shift, mappedBounds.top, this.strengthX, this.strengthY, iconSticker.strength, 0.002f);
                    this.host.outer.wrapper.forwardDeform(rightQuarterX, rightQuarterY, rightQuarterX + shift, rightQuarterY, this.strengthX, this.strengthY, iconSticker.strength, 0.005f);
                    this.host.outer.wrapper.forwardDeform(rightMidX, rightMidY, rightMidX + shift, rightMidY, this.strengthX, this.strengthY, iconSticker.strength, 0.007f);
                    // Unlike the other five calls, this one starts shift inside the left edge and
                    // ends on the edge, so the drag still points outwards.
                    this.host.outer.wrapper.forwardDeform(mappedBounds.left + shift, mappedBounds.top, mappedBounds.left, mappedBounds.top, this.strengthX, this.strengthY, iconSticker.strength, 0.002f);
                    this.host.outer.wrapper.forwardDeform(leftQuarterX, leftQuarterY, leftQuarterX - shift, leftQuarterY, this.strengthX, this.strengthY, iconSticker.strength, 0.005f);
                    this.host.outer.wrapper.forwardDeform(leftMidX, leftMidY, leftMidX - shift, leftMidY, this.strengthX, this.strengthY, iconSticker.strength, 0.007f);
                }
            }
        }
    }

    public DeformSweepTask(final DeformHost host, final int steps, final float strengthX, final float strengthY)
    {
        this.host = host;
        this.steps = steps;
        this.strengthX = strengthX;
        this.strengthY = strengthY;
    }
}
