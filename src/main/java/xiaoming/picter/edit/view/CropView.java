/*
 * Shows a bitmap scaled to fit the view and centred, with a crop rectangle over it and everything
 * outside the rectangle dimmed, then cuts that rectangle out of the bitmap at full resolution.
 * Both setBitmap and onSizeChanged call fit. fit needs a bitmap and a laid-out view, so whichever
 * of the two comes last does the fitting. It sets the picture bounds and resets the frame to cover
 * them. onTouchEvent picks the drag target on each press, and each later event moves or resizes
 * the frame, clamped inside the picture. getCroppedBitmap maps the frame back to bitmap pixels.
 */
package xiaoming.picter.edit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The picture fitted in the view with a crop rectangle over it. Dragging inside the rectangle
 * moves it, dragging a corner resizes it; it always stays inside the picture.
 */
public class CropView extends View {
    /**
     * Sits past the corner indices 0 to 3, so dragging can hold either one corner or a move of the
     * whole rectangle.
     */
    private static final int MOVE = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF picture = new RectF();
    private final RectF frame = new RectF();
    /**
     * 24dp in pixels, used three ways: as the corner touch radius, as the smallest frame side when
     * resizing, and, divided by eight, as the border width.
     */
    private final float cornerSize = 24 * getResources().getDisplayMetrics().density;
    private Bitmap bitmap;
    /** The corner being dragged (0 left-top, 1 right-top, 2 right-bottom, 3 left-bottom), MOVE, or -1. */
    private int dragging = -1;
    /**
     * Position of the previous touch event; every move or resize is the delta from here.
     */
    private float lastX, lastY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(cornerSize / 8);
        paint.setColor(Color.WHITE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        fit();
    }

    /** Fits the picture in the view, centred, and lets the rectangle cover all of it. */
    private void fit() {
        // Without a bitmap or before layout there is nothing to scale against; the other caller
        // repeats the fit later.
        if (bitmap == null || getWidth() == 0) return;
        // Example: a 1000x800 view and a 400x300 bitmap give min(2.5, 2.667) = 2.5. The picture
        // becomes 1000x750, at (0, 25, 1000, 775).
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float width = bitmap.getWidth() * scale, height = bitmap.getHeight() * scale;
        picture.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        // Any earlier crop is dropped whenever the view resizes or a new bitmap arrives.
        frame.set(picture);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, null, picture, null);
        canvas.save();
        // The frame is clipped out before the translucent fill, so only the outside is dimmed.
        // save/restore keeps the clip from cutting the white border drawn after.
        canvas.clipOutRect(frame);
        canvas.drawColor(0x99000000);
        canvas.restore();
        canvas.drawRect(frame, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A press inside the frame starts a move. The corner loop then overrides it when the
            // press lies within cornerSize of a corner, so a press just outside a corner still
            // grabs it. When two corners are close enough, the higher index wins.
            dragging = frame.contains(x, y) ? MOVE : -1;
            for (int corner = 0; corner < 4; corner++) {
                if (Math.hypot(x - cornerX(corner), y - cornerY(corner)) < cornerSize) dragging = corner;
            }
        } else if (dragging == MOVE) {
            // The bounds keep the frame inside the picture. Example: with the frame's left edge
            // 10px right of the picture's, a drag of dx = -30 is cut to -10.
            frame.offset(clamp(x - lastX, picture.left - frame.left, picture.right - frame.right),
                    clamp(y - lastY, picture.top - frame.top, picture.bottom - frame.bottom));
        } else if (dragging >= 0) {
            float dx = x - lastX, dy = y - lastY;
            // Corners 0 and 3 move the left edge, the others the right one. Either edge stops at
            // the picture and stays at least cornerSize from the opposite edge.
            if (dragging == 0 || dragging == 3) frame.left = clamp(frame.left + dx, picture.left, frame.right - cornerSize);
            else frame.right = clamp(frame.right + dx, frame.left + cornerSize, picture.right);
            // Corners 0 and 1 move the top edge, 2 and 3 the bottom, with the same bounds as the
            // horizontal case.
            if (dragging < 2) frame.top = clamp(frame.top + dy, picture.top, frame.bottom - cornerSize);
            else frame.bottom = clamp(frame.bottom + dy, frame.top + cornerSize, picture.bottom);
        }
        // Also stored on ACTION_DOWN, so the first move's delta is measured from the press point.
        lastX = x;
        lastY = y;
        invalidate();
        // A press that hits neither the frame nor a corner returns false, so this view gets no
        // more events of that gesture.
        return dragging >= 0;
    }

    private float cornerX(int corner) {
        return corner == 0 || corner == 3 ? frame.left : frame.right;
    }

    private float cornerY(int corner) {
        return corner < 2 ? frame.top : frame.bottom;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The part of the picture under the rectangle, at the picture's own resolution. */
    public Bitmap getCroppedBitmap() {
        // The picture keeps the bitmap's aspect ratio, so one factor serves both axes. Example: a
        // 400px bitmap shown 1000px wide gives 0.4, and a frame edge 100px into the picture maps
        // to pixel 40.
        float scale = bitmap.getWidth() / picture.width();
        int left = Math.round((frame.left - picture.left) * scale);
        int top = Math.round((frame.top - picture.top) * scale);
        // Rounding can land one pixel past the bitmap, so right and bottom are capped at its size.
        int right = Math.min(bitmap.getWidth(), Math.round((frame.right - picture.left) * scale));
        int bottom = Math.min(bitmap.getHeight(), Math.round((frame.bottom - picture.top) * scale));
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
