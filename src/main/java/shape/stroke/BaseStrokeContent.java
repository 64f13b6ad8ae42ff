/*
 * Draws an animated stroke for a layer. One stroke Paint takes fixed cap, join and miter settings
 * in the constructor. On each draw it also takes the animated alpha, width, dash pattern, dash
 * offset, blur, color filter and the optional q helper. The constructor hands every animation to
 * the layer f and registers this object with each, so a change reaches a(), which invalidates e.
 * The group list g stays empty, and nothing is measured or drawn, until b() sorts the neighbouring
 * path contents into groups with an optional trim content; e() then measures those groups, g()
 * draws them, and c() swaps in value overrides.
 */
package shape.stroke;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import i.b0_2;
import i.f0_2;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStrokeContent implements l.a_2.a_3, k_2, e_2 {
    @Nullable
    public l.r_2 n;
    /**
     * Scratch measurer reused by g() to get contour lengths for trimming.
     */
    public final PathMeasure a = new PathMeasure();
    /**
     * Scratch path rebuilt from a group's contours on each call to e() or g().
     */
    public final Path b = new Path();
    /**
     * Holds one contour at a time, transformed by the parent matrix, while a trimmed group is
     * drawn.
     */
    public final Path c = new Path();
    public final RectF d_4 = new RectF();
    /**
     * Groups built by b(), in the order they are closed there, and read by e() and g().
     */
    public final ArrayList g = new ArrayList<>();
    /**
     * Shared paint whose settings persist between draws; the mask filter, for example, stays until
     * g() changes it.
     */
    public final j.a_2 i_3 = new j.a_2(1);
    /**
     * Last blur radius applied, so a new BlurMaskFilter is requested only when the radius changes.
     */
    public float p = 0.0F;
    public final b0_2 e;
    public final q.b_2 f;
    public final l.g_2 k;
    public final l.d_2 j;
    @Nullable
    public final l.d_2 m;
    /**
     * One animation per dash-pattern entry, kept in pattern order; g() treats even indices as
     * dashes and odd ones as gaps.
     */
    public final ArrayList l;
    /**
     * Reused on every draw and sized once to the dash count, so it always lines up with l.
     */
    public final float[] h;
    @Nullable
    public l.a_2<Float, Float> o;
    @Nullable
    public l.c_2 q;

    public BaseStrokeContent(b0_2 lottieDrawable, q.b_2 layer, Paint.Cap cap, Paint.Join join, float miterLimit,
            o.d_2 color, o.b_2 width, List<o.b_2> dashPattern, o.b_2 offset) {
        this.e = lottieDrawable;
        this.f = layer;
        i_3.setStyle(Paint.Style.STROKE);
        i_3.setStrokeCap(cap);
        i_3.setStrokeJoin(join);
        i_3.setStrokeMiter(miterLimit);
        // Each holder's a() result is cast to the animation type this class reads later in e() and
        // g().
        k = (l.g_2) color.a();
        j = (l.d_2) width.a();
        if (offset == null) {
            this.m = null;
        } else {
            this.m = (l.d_2) offset.a();
        }
        l = new ArrayList<>(dashPattern.size());
        h = new float[dashPattern.size()];
        for (int index = 0; index < dashPattern.size(); index++) {
            l.add(dashPattern.get(index).a());
        }
        // Every animation goes to the layer through f before this object is registered with it
        // below.
        layer.f(k);
        layer.f(j);
        for (int index = 0; index < l.size(); index++) {
            layer.f((l.a_2) l.get(index));
        }
        if (m != null) {
            layer.f(m);
        }
        k.a(this);
        j.a(this);
        for (int index = 0; index < dashPattern.size(); index++) {
            ((l.a_2) l.get(index)).a(this);
        }
        if (m != null) {
            m.a(this);
        }
        if (layer.l() != null) {
            (o = ((o.b_2) layer.l().a).a()).a(this);
            layer.f(o);
        }
        if (layer.n() != null) {
            // Created only when layer.n() is non-null; c() checks q before forwarding the
            // properties that belong to it.
            q = new l.c_2(this, layer, layer.n());
        }
    }

    @Override
    public final void b(List<c_2> contentsBefore, List<c_2> contentsAfter) {
        u_2 trimPathContentBefore = null;
        // Scanning downward and overwriting keeps the lowest-index match: qualifying u_2 at
        // indices 1 and 3 leave index 1.
        for (int index = contentsBefore.size() - 1; index >= 0; index--) {
            c_2 content = contentsBefore.get(index);
            if (content instanceof u_2) {
                u_2 trimPath = (u_2) content;
                if (trimPath.c == 2) {
                    trimPathContentBefore = trimPath;
                }
            }
        }
        if (trimPathContentBefore != null) {
            trimPathContentBefore.c(this);
        }
        a_3 currentContentGroup = null;
        // Scanning contentsAfter from its end, each qualifying u_2 closes the current group and
        // opens a new one, and each m_2 joins the open group. Example: [P1, T, P2] yields g =
        // [{before-trim: P2}, {T: P1}].
        for (int index = contentsAfter.size() - 1; index >= 0; index--) {
            c_2 content = contentsAfter.get(index);
            if (content instanceof u_2) {
                u_2 trimPathContent = (u_2) content;
                if (trimPathContent.c == 2) {
                    if (currentContentGroup != null) {
                        g.add(currentContentGroup);
                    }
                    currentContentGroup = new a_3(trimPathContent);
                    trimPathContent.c(this);
                    continue;
                }
            }
            if (content instanceof m_2) {
                if (currentContentGroup == null) {
                    // Paths seen before any trim in this list fall under the trim found in
                    // contentsBefore, which may be null.
                    currentContentGroup = new a_3(trimPathContentBefore);
                }
                currentContentGroup.a.add((m_2) content);
            }
        }
        // The last open group is only added here, after the loop ends.
        if (currentContentGroup != null) {
            g.add(currentContentGroup);
        }
    }

    @Override
    @CallSuper
    public <T> void c(T property, @Nullable v.c_2<T> callback) {
        // Properties are matched by identity against the f0_2 constants, and any property that is
        // not listed is ignored.
        if (property == f0_2.d) {
            k.k(callback);
        } else if (property == f0_2.s) {
            j.k((v.c_2<Float>) callback);
        } else if (property == f0_2.K) {
            // The previous color-filter animation is taken off the layer before it is replaced,
            // and a null callback only clears it.
            if (n != null) {
                f.r(n);
            }
            if (callback == null) {
                n = null;
            } else {
                n = new l.r_2<>(callback, null);
                n.a(this);
                f.f(n);
            }
        } else if (property == f0_2.j) {
            // An existing blur animation takes the new callback; otherwise a fresh r_2 is created,
            // registered with this object and added to the layer.
            if (o != null) {
                o.k((v.c_2<Float>) callback);
            } else {
                o = new l.r_2<>((v.c_2<Float>) callback, null);
                o.a(this);
                f.f(o);
            }
        } else if (property == f0_2.e && q != null) {
            q.c((v.c_2) callback);
        } else if (property == f0_2.G && q != null) {
            q.f((v.c_2) callback);
        } else if (property == f0_2.H && q != null) {
            q.d((v.c_2) callback);
        } else if (property == f0_2.I && q != null) {
            q.e((v.c_2) callback);
        } else if (property == f0_2.J && q != null) {
            q.g((v.c_2) callback);
        }
    }

    @Override
    public final void e(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // applyParents is not used; the matrix is always applied to every contour.
        b.reset();
        for (int groupIndex = 0; groupIndex < g.size(); groupIndex++) {
            a_3 contentGroup = (a_3) g.get(groupIndex);
            for (int pathIndex = 0; pathIndex < contentGroup.a.size(); pathIndex++) {
                b.addPath(((m_2) contentGroup.a.get(pathIndex)).getPath(), parentMatrix);
            }
        }
        b.computeBounds(d_4, false);
        float width = j.l();
        // The paint strokes are centred on the path, so the bounds grow by half the width on each
        // side. Example: width 4 and path bounds 0 to 10 become -2 to 12, and -3 to 13 after the
        // extra margin.
        float halfWidth = width / 2.0F;
        d_4.set(d_4.left - halfWidth, d_4.top - halfWidth, d_4.right + halfWidth, d_4.bottom + halfWidth);
        outBounds.set(d_4);
        outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F, outBounds.bottom + 1.0F);
        i.d_2.a();
    }

    @Override
    public void g(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Nothing is drawn when the matrix collapses either axis.
        float[] points = u.g_2.d.get();
        points[0] = 0.0F;
        points[1] = 0.0F;
        points[2] = 37394.73F;
        points[3] = 39575.234F;
        parentMatrix.mapPoints(points);
        boolean hasZeroScale = points[0] == points[2] || points[1] == points[3];
        if (hasZeroScale) {
            i.d_2.a();
            return;
        }
        l.f_2 colorAnimation = (l.f_2) k;
        // Example: parentAlpha 255 and a color-animation value of 50 give 127.5, which the int
        // cast truncates to 127.
        int alpha = (int) (parentAlpha / 255.0F * colorAnimation.l(colorAnimation.b(), colorAnimation.d()) / 100.0F * 255.0F);
        i_3.setAlpha(u.f_2.c(alpha));
        float width = j.l();
        // The animated width is scaled by u.g_2.d of the matrix, and a result of zero or less ends
        // the draw.
        i_3.setStrokeWidth(u.g_2.d(parentMatrix) * width);
        if (i_3.getStrokeWidth() <= 0.0F) {
            i.d_2.a();
            return;
        }
        // With no dash entries, no path effect is set here, so the paint keeps whichever effect it
        // already had.
        if (l.isEmpty()) {
            i.d_2.a();
        } else {
            float averageScale = u.g_2.d(parentMatrix);
            for (int index = 0; index < l.size(); index++) {
                h[index] = (Float) ((l.a_2) l.get(index)).f();
                // Dashes are at least 1 long, gaps at least 0.1.
                if (index % 2 == 0) {
                    if (h[index] < 1.0F) {
                        h[index] = 1.0F;
                    }
                } else {
                    if (h[index] < 0.1F) {
                        h[index] = 0.1F;
                    }
                }
                // Scaling comes after the minimums, so a dash value of 0.5 at scale 2 becomes 1
                // and then 2.
                h[index] *= averageScale;
            }
            float dashOffset = m == null ? 0.0F : ((Float) m.f()).floatValue() * averageScale;
            i_3.setPathEffect(new DashPathEffect(h, dashOffset));
            i.d_2.a();
        }
        if (n != null) {
            i_3.setColorFilter((ColorFilter) n.f());
        }
        if (o != null) {
            float blurRadius = o.f().floatValue();
            // Zero removes the mask filter, while a repeated nonzero radius keeps the filter
            // already on the paint; a radius of 4 on two frames builds only one filter.
            if (blurRadius == 0.0F) {
                i_3.setMaskFilter(null);
            } else if (blurRadius != p) {
                BlurMaskFilter filter = f.m(blurRadius);
                i_3.setMaskFilter(filter);
            }
            p = blurRadius;
        }
        if (q != null) {
            // q adjusts the paint last, after every other setting and just before the paths are
            // drawn.
            q.b(i_3);
        }
        for (int groupIndex = 0; groupIndex < g.size(); groupIndex++) {
            a_3 contentGroup = (a_3) g.get(groupIndex);
            if (contentGroup.b != null) {
                b.reset();
                // Contours are added in reverse list order, the same order the trim loop below
                // walks them.
                for (int pathIndex = contentGroup.a.size() - 1; pathIndex >= 0; pathIndex--) {
                    b.addPath(((m_2) contentGroup.a.get(pathIndex)).getPath(), parentMatrix);
                }
                // Start and end become fractions of the whole length, and the offset becomes a
                // fraction of a turn; an offset of 90 gives 0.25.
                float startValue = (Float) contentGroup.b.d.f() / 100.0F;
                float endValue = (Float) contentGroup.b.e.f() / 100.0F;
                float offsetValue = (Float) contentGroup.b.f.f() / 360.0F;
                // A range that almost covers the full length is drawn untrimmed, without
                // measuring.
                if (startValue < 0.01F && endValue > 0.99F) {
                    canvas.drawPath(b, i_3);
                    i.d_2.a();
                } else {
                    // The trim runs over all contours of the group as one path.
                    a.setPath(b, false);
                    float totalLength = a.getLength();
                    while (a.nextContour()) {
                        totalLength += a.getLength();
                    }
                    float offsetLength = offsetValue * totalLength;
                    float trimStart = startValue * totalLength + offsetLength;
                    // The end is capped one unit short of a full length past the start. Example:
                    // total 100 with start 0.2, end 1 and offset 90 gives trimStart 45 and trimEnd
                    // min(125, 144) = 125.
                    float trimEnd = Math.min(endValue * totalLength + offsetLength, trimStart + totalLength - 1.0F);
                    float currentLength = 0.0F;
                    for (int pathIndex = contentGroup.a.size() - 1; pathIndex >= 0; pathIndex--) {
                        c.set(((m_2) contentGroup.a.get(pathIndex)).getPath());
                        c.transform(parentMatrix);
                        a.setPath(c, false);
                        float contourLength = a.getLength();
                        float wrappedEnd;
                        // This branch handles the part of the range past the total length, which
                        // counts again from zero. Example: one contour of length 100, trimStart 70
                        // and trimEnd 150 give wrappedEnd 50, so 0 and 0.5 go to u.g_2.a.
                        if (trimEnd > totalLength && (wrappedEnd = trimEnd - totalLength) < currentLength + contourLength
                                && currentLength < wrappedEnd) {
                            float startFraction = trimStart > totalLength ? (trimStart - totalLength) / contourLength : 0.0F;
                            float endFraction = Math.min(wrappedEnd / contourLength, 1.0F);
                            u.g_2.a(c, startFraction, endFraction, 0.0F);
                            canvas.drawPath(c, i_3);
                        } else {
                            float contourEnd = currentLength + contourLength;
                            // A contour wholly outside [trimStart, trimEnd] is skipped; one wholly
                            // inside is drawn as it is.
                            if (!(contourEnd < trimStart) && !(currentLength > trimEnd)) {
                                if (contourEnd <= trimEnd && trimStart < currentLength) {
                                    canvas.drawPath(c, i_3);
                                } else {
                                    // Fractions are relative to this contour: one spanning 100 to
                                    // 200 with trimStart 150 and trimEnd 300 gets 0.5 and 1.
                                    float startFraction = trimStart < currentLength ? 0.0F : (trimStart - currentLength) / contourLength;
                                    float endFraction = trimEnd > contourEnd ? 1.0F : (trimEnd - currentLength) / contourLength;
                                    u.g_2.a(c, startFraction, endFraction, 0.0F);
                                    canvas.drawPath(c, i_3);
                                }
                            }
                        }
                        // Running offset of the next contour along the group's combined length.
                        currentLength += contourLength;
                    }
                    i.d_2.a();
                }
            } else {
                // A group without a trim is drawn as one combined path.
                b.reset();
                for (int pathIndex = contentGroup.a.size() - 1; pathIndex >= 0; pathIndex--) {
                    b.addPath(((m_2) contentGroup.a.get(pathIndex)).getPath(), parentMatrix);
                }
                i.d_2.a();
                canvas.drawPath(b, i_3);
                i.d_2.a();
            }
        }
        i.d_2.a();
    }

    @Override
    public final void a() {
        e.invalidateSelf();
    }

    @Override
    public final void h(n.e_2 keyPath, int depth, List<n.e_2> accumulator, n.e_2 currentPartialKeyPath) {
        u.f_2.f(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    /**
     * A group of path contents in a, sharing the trim content b; g() draws a null-b group
     * untrimmed.
     */
    public static final class a_3 {
        public final ArrayList a = new ArrayList<>();
        @Nullable
        public final u_2 b;

        public a_3(u_2 trimPath) {
            b = trimPath;
        }
    }
}
