/*
 * Records finger strokes in an offscreen transparent ARGB bitmap the size of the view, and onDraw
 * copies that bitmap to the screen. onSizeChanged makes a new bitmap and canvas. Each touch event
 * after a press draws a line segment from the previous point, either in the colour at
 * graffitiWidth or, in eraser mode, clearing pixels at eraserWidth. The setters only take effect
 * on the next segment. The layer can be read out with getPaintBit.
 */
package xiaoming.picter.edit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Finger strokes on a transparent layer of the view's size. The brush paints in its colour and
 * width; the eraser clears with its own width.
 */
public class GraffitiView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap paintBit;
    private Canvas paintCanvas;
    private boolean painted;
    private boolean eraser;
    private int color = Color.RED;
    private float graffitiWidth = 10;
    private float eraserWidth = 30;
    private float lastX, lastY;

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Round caps let the short segments of one stroke join without gaps at the bends.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A new, empty layer on every resize, so earlier strokes do not survive a size change.
        paintBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        paintCanvas = new Canvas(paintBit);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press only records the start point; each move and the lift draw one segment from the
        // last point.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            paint.setColor(color);
            paint.setStrokeWidth(eraser ? eraserWidth : graffitiWidth);
            // CLEAR ignores the colour and sets the pixels under the line to transparent.
            paint.setXfermode(eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
            paintCanvas.drawLine(lastX, lastY, event.getX(), event.getY(), paint);
            // Only brush segments set the flag and erasing never clears it, so wiping every stroke
            // with the eraser still reports painted until reset.
            painted |= !eraser;
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        // Claiming every press keeps the moves and the lift of the gesture coming here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paintBit != null) canvas.drawBitmap(paintBit, 0, 0, null);
    }

    /** True once the brush has painted since the last reset. */
    public boolean isPaint() {
        return painted;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isEraser() {
        return eraser;
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public float getGraffitiWidth() {
        return graffitiWidth;
    }

    public void setGraffitiWidth(float graffitiWidth) {
        this.graffitiWidth = graffitiWidth;
    }

    public float getEraserWidth() {
        return eraserWidth;
    }

    public void setEraserWidth(float eraserWidth) {
        this.eraserWidth = eraserWidth;
    }

    /** Clears every stroke. */
    public void reset() {
        // The layer only exists after onSizeChanged, so reset needs the view to have been laid
        // out.
        paintBit.eraseColor(Color.TRANSPARENT);
        painted = false;
        invalidate();
    }

    public Bitmap getPaintBit() {
        return paintBit;
    }
}
