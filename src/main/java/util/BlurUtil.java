/*
 * Blurs a bitmap with a box filter applied in two passes: a horizontal pass into a scratch array,
 * then a vertical pass back. Each of the four channels is averaged on its own.
 */
package util;

import android.graphics.Bitmap;

/** Box blur on the CPU. */
public final class BlurUtil {
    private BlurUtil() {
    }

    /**
     * A blurred copy: each pixel becomes the mean of the pixels within the rounded radius, first
     * along rows, then along columns. A radius under 1 gives a plain copy.
     */
    public static Bitmap blur(Bitmap source, float radius) {
        // The copy is a mutable ARGB_8888 bitmap, so its pixels can be rewritten while the source
        // stays unchanged.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        int r = Math.round(radius);
        if (r < 1) {
            return result;
        }
        int width = result.getWidth(), height = result.getHeight();
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] pass = new int[pixels.length];
        boxPass(pixels, pass, width, height, 1, width, r);
        // The second pass swaps the roles: a step of width walks down a column, and a lineStep of
        // 1 moves on to the next column.
        boxPass(pass, pixels, height, width, width, 1, r);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Averages `length` pixels `step` apart, for each of `lines` lines starting `lineStep` apart. */
    private static void boxPass(int[] in, int[] out, int length, int lines, int step, int lineStep, int r) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                // Near the edges the window is cut short, not padded: with r = 2, pixel 0 averages
                // pixels 0 to 2, so count is 3.
                int from = Math.max(0, i - r), to = Math.min(length - 1, i + r), count = to - from + 1;
                int a = 0, red = 0, green = 0, blue = 0;
                // Each output pixel reads up to 2r + 1 inputs, so the cost grows with the radius.
                for (int j = from; j <= to; j++) {
                    int c = in[start + j * step];
                    // The unsigned shift keeps alpha in 0 to 255. Each channel's mean is rounded
                    // down by the integer division.
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    green += (c >> 8) & 0xFF;
                    blue += c & 0xFF;
                }
                out[start + i * step] = (a / count) << 24 | (red / count) << 16 | (green / count) << 8 | blue / count;
            }
        }
    }
}
