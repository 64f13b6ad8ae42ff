/*
 * Keeps an ordered list of stickers drawn over the layout's children, the last one on top, and one
 * current sticker that touches act on. When a first or second finger goes down, the current
 * sticker's matrix is copied into TouchState. Each move rebuilds the sticker's matrix from that
 * copy, so changes are measured from the start of the gesture step and are not summed event by
 * event. dispatchDraw paints the visible stickers after the children and outlines the current one.
 * The loading flag hides that outline and also turns off interception and touch handling.
 */
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import sticker.core.Sticker;

/**
 * Shows stickers over its children. One finger moves the touched sticker, two fingers scale and
 * rotate it about its centre; the touched sticker becomes the current one and gets a border.
 */
public class StickerView extends FrameLayout {
    /**
     * Pivot for scaling and rotation, in view coordinates; midPoint sets it once at each
     * second-finger down, and every later move of that gesture reuses it.
     */
    public final PointF center = new PointF();
    public final TouchState touchState = new TouchState();
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Buffers reused on every draw: corners holds the sticker's four corners as x,y pairs in its
     * own space, and mapped holds the same corners in view space.
     */
    private final float[] corners = new float[8];
    private final float[] mapped = new float[8];
    /**
     * The current sticker. It is null after clearStickers or after a down that hits no sticker,
     * and then no border is drawn.
     */
    private Sticker handlingSticker;
    private boolean loading;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /** Adds the sticker fitted inside the view and centred, and makes it the current one. */
    public StickerView addSticker(Sticker sticker) {
        // Before the first layout the size is 0, so fitting is posted to run later. The sticker is
        // still added and made current at once, keeping the matrix it came with until the posted
        // fit runs.
        if (getWidth() > 0 && getHeight() > 0) {
            fitCentre(sticker, getWidth(), getHeight());
        } else {
            post(() -> {
                fitCentre(sticker, getWidth(), getHeight());
                invalidate();
            });
        }
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
        return this;
    }

    /** The stickers keep their place on a resized picture, which keeps the photo's proportions. */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Skipped on the first layout, when the old size is 0. Each axis scales by its own ratio:
        // going from 1000 by 800 to 500 by 400 scales every sticker matrix by 0.5 on both axes, so
        // each sticker keeps the same fraction of the view.
        if (oldWidth > 0 && oldHeight > 0) {
            for (Sticker sticker : stickers) sticker.matrix.postScale(width / (float) oldWidth, height / (float) oldHeight);
        }
    }

    /** Scales the sticker to fit a width by height area and centres it there. */
    public static void fitCentre(Sticker sticker, int width, int height) {
        // Example: a 200 by 100 sticker in a 1000 by 800 view gives min(5, 8) = 5. It becomes 1000
        // by 500 and moves down (800 - 500) / 2 = 150.
        float scale = Math.min(width / (float) sticker.getWidth(), height / (float) sticker.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((width - sticker.getWidth() * scale) / 2f, (height - sticker.getHeight() * scale) / 2f);
        sticker.setMatrix(matrix);
    }

    /** Puts sticker in the place of the current one, keeping its position, size and angle. */
    public boolean replace(Sticker sticker) {
        if (handlingSticker == null) {
            return false;
        }
        // The new sticker takes the current one's matrix and its index in the list, so its place,
        // size, angle and drawing order stay the same. Only then is the old sticker released.
        sticker.setMatrix(handlingSticker.matrix);
        stickers.set(stickers.indexOf(handlingSticker), sticker);
        handlingSticker.release();
        handlingSticker = sticker;
        invalidate();
        return true;
    }

    public void clearStickers() {
        for (Sticker sticker : stickers) {
            sticker.release();
        }
        stickers.clear();
        handlingSticker = null;
        invalidate();
    }

    /** While loading, the stickers do not react to touches and the current one shows no border. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public void setHandlingSticker(Sticker sticker) {
        handlingSticker = sticker;
        invalidate();
    }

    /** Action 1 of a posted sticker task: the sticker becomes the current one, on top. */
    public void handleStickerAction(Sticker sticker, int actionId) {
        // remove returns false for a sticker that is not in the list, so unknown stickers and
        // other action ids change nothing. Moving the sticker to the end makes it drawn last and
        // found first by findSticker.
        if (actionId == 1 && stickers.remove(sticker)) {
            stickers.add(sticker);
            handlingSticker = sticker;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            if (sticker.visible) {
                sticker.draw(canvas);
            }
        }
        // The corners are joined first, second, fourth, third and back to the first, tracing the
        // outline round its edge.
        if (handlingSticker != null && touchState.showBorder && !loading) {
            handlingSticker.fillCorners(corners);
            handlingSticker.mapPoints(mapped, corners);
            canvas.drawLine(mapped[0], mapped[1], mapped[2], mapped[3], borderPaint);
            canvas.drawLine(mapped[2], mapped[3], mapped[6], mapped[7], borderPaint);
            canvas.drawLine(mapped[6], mapped[7], mapped[4], mapped[5], borderPaint);
            canvas.drawLine(mapped[4], mapped[5], mapped[0], mapped[1], borderPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Takes the gesture away from the children only when a down lands on a visible sticker;
        // everywhere else the children keep receiving it.
        return !loading && event.getActionMasked() == MotionEvent.ACTION_DOWN && findSticker(event.getX(), event.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (loading) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handlingSticker = findSticker(event.getX(), event.getY());
                // Returning false on a down that misses every sticker means the rest of that
                // gesture is not delivered here. invalidate still runs so the old border is
                // removed.
                if (handlingSticker == null) {
                    invalidate();
                    return false;
                }
                touchState.mode = TouchState.DRAG;
                touchState.downX = event.getX();
                touchState.downY = event.getY();
                touchState.downMatrix.set(handlingSticker.matrix);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The matrix copy is taken again here, so the two-finger change starts from
                // wherever the drag left the sticker. The pivot is fixed at the sticker's centre
                // as it is at this moment.
                if (handlingSticker != null && event.getPointerCount() >= 2) {
                    touchState.mode = TouchState.ZOOM_ROTATE;
                    touchState.downDistance = distance(event);
                    touchState.downRotation = rotation(event);
                    touchState.downMatrix.set(handlingSticker.matrix);
                    midPoint(handlingSticker, center);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker == null) {
                    break;
                }
                // Starting from downMatrix on every move makes each move absolute. A down at (100,
                // 100) and a move to (130, 90) always translate by (30, -10) from the start,
                // however many moves came between.
                touchState.matrix.set(touchState.downMatrix);
                if (touchState.mode == TouchState.DRAG) {
                    touchState.matrix.postTranslate(event.getX() - touchState.downX, event.getY() - touchState.downY);
                } else if (touchState.mode == TouchState.ZOOM_ROTATE && event.getPointerCount() >= 2) {
                    // Example: fingers 100 apart at the second down and 150 apart now give a scale
                    // of 1.5. An angle that goes from 90 to 120 degrees adds 30 degrees of
                    // rotation. Both are applied about the fixed centre.
                    float scale = distance(event) / touchState.downDistance;
                    touchState.matrix.postScale(scale, scale, center.x, center.y);
                    touchState.matrix.postRotate(rotation(event) - touchState.downRotation, center.x, center.y);
                }
                handlingSticker.setMatrix(touchState.matrix);
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchState.mode = TouchState.NONE;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private Sticker findSticker(float x, float y) {
        float[] point = {x, y};
        // Searches from the end of the list, which holds the sticker drawn on top, so where
        // stickers overlap the topmost one is returned.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (sticker.visible && sticker.containsPoint(point)) {
                return sticker;
            }
        }
        return null;
    }

    /** The centre of the sticker in view coordinates. */
    private void midPoint(Sticker sticker, PointF out) {
        // getCenter gives the centre in the sticker's own coordinates; mapping it through the
        // sticker's matrix turns it into a view position.
        sticker.getCenter(out);
        float[] point = {out.x, out.y};
        sticker.matrix.mapPoints(point);
        out.set(point[0], point[1]);
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        // The floor of 1 keeps the zoom ratio finite when both pointers sit on the same spot.
        return Math.max(1f, (float) Math.hypot(dx, dy));
    }

    private static float rotation(MotionEvent event) {
        // Angle of the line between the first two pointers, in degrees from -180 to 180. A jump of
        // 360 across that limit rotates by a whole turn, so the sticker looks the same.
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    /** What the current gesture started from, and the matrix it is building. */
    public static final class TouchState {
        static final int NONE = 0;
        static final int DRAG = 1;
        static final int ZOOM_ROTATE = 2;
        /**
         * matrix is rebuilt on every move and handed to the sticker. downMatrix is the sticker's
         * matrix when the current gesture step began.
         */
        public final Matrix matrix = new Matrix();
        public final Matrix downMatrix = new Matrix();
        public boolean showBorder = true;
        /**
         * Set on each down: DRAG after a first finger lands on a sticker, ZOOM_ROTATE after a
         * second finger, and NONE when any finger lifts or the gesture is cancelled.
         */
        int mode = NONE;
        float downX;
        float downY;
        float downDistance = 1f;
        float downRotation;
    }
}
