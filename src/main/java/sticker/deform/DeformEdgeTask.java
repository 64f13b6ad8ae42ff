/*
 * Applies repeated horizontal deforms at the left and right edges of every sticker through the
 * host's deform filter wrapper, and does nothing when that wrapper is null. Each sticker in the
 * view must be an IconSticker, because the list is cast and each element is read as one. Bounds
 * are mapped once per sticker, so all |steps| repetitions act at the same coordinates, and a steps
 * value of zero makes no deform calls.
 */
package sticker.deform;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import sticker.core.IconSticker;

public final class DeformEdgeTask implements Runnable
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
            for (int i = 0; i < Math.abs(this.steps); ++i)
            {
                // positive steps push the left and right edges outwards, negative steps pull them inwards
                if (this.steps > 0)
                {
                    // Each call drags from 20 px on one side of an edge to 20 px on the other, at
                    // center.y. With right 300 and center.y 200, the right-edge call goes from
                    // (280, 200) to (320, 200). This branch passes fixed 20s where the other
                    // branch passes strengthX and strengthY.
                    this.host.outer.wrapper.forwardDeform(mappedBounds.right - 20.0f, center.y, 20.0f + mappedBounds.right, center.y, 20.0f, 20.0f, iconSticker.strength, 0.01f);
                    this.host.outer.wrapper.forwardDeform(mappedBounds.left + 20.0f, center.y, mappedBounds.left - 20.0f, center.y, 20.0f, 20.0f, iconSticker.strength, 0.01f);
                }
                else
                {
                    this.host.outer.wrapper.forwardDeform(mappedBounds.right + 20.0f, center.y, mappedBounds.right - 20.0f, center.y, this.strengthX, this.strengthY, iconSticker.strength, 0.01f);
                    this.host.outer.wrapper.forwardDeform(mappedBounds.left - 20.0f, center.y, mappedBounds.left + 20.0f, center.y, this.strengthX, this.strengthY, iconSticker.strength, 0.01f);
                }
            }
        }
    }

    public DeformEdgeTask(final DeformHost host, final int steps, final float strengthX, final float strengthY)
    {
        this.host = host;
        this.steps = steps;
        this.strengthX = strengthX;
        this.strengthY = strengthY;
    }
}
