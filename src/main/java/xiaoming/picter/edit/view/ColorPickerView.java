/*
 * Draws the colour stops as a horizontal LinearGradient, with a dark marker 6 pixels wide at
 * position, a fraction of the width from 0 to 1. A touch sets position from the finger's x and
 * reports getColor to the listener, with a start call on the first touch and a stop call on
 * release. getColor blends linearly between the two stops around position, which matches the
 * evenly spaced gradient.
 */
package xiaoming.picter.edit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

/**
 * A bar of the given colours, blended from left to right. A touch picks the colour under the
 * finger; the picked place is kept, so new colours give the colour at that place.
 */
public class ColorPickerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    /**
     * The marker starts in the middle; with the seven default colours, 0.5 gives place 3.0 and so
     * CYAN.
     */
    private float position = 0.5f;
    private OnColorPickerChangeListener listener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int... colors) {
        // getColor needs at least two colours, since it always blends colours[i] with colours[i +
        // 1].
        this.colors = colors;
        invalidate();
    }

    public int getColor() {
        // Maps the fraction onto the stops. With seven colours, position 0.75 gives place 4.5, so
        // i is 4 and the result is BLUE and MAGENTA blended half and half.
        float place = position * (colors.length - 1);
        // At position 1, place equals length - 1, and the clamp keeps i + 1 in range. With seven
        // colours, place 6 gives i = 5 and a blend of MAGENTA and RED with weight 1, which is RED.
        int i = Math.min((int) place, colors.length - 2);
        return ColorUtils.blendARGB(colors[i], colors[i + 1], place - i);
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Null positions space the stops evenly, matching the arithmetic in getColor. The shader
        // is rebuilt on each draw, so new colours or a new width show at once.
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // The shader is cleared so that the marker is drawn in plain dark grey.
        paint.setShader(null);
        paint.setColor(Color.DKGRAY);
        float x = position * getWidth();
        canvas.drawRect(x - 3, 0, x + 3, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the view ignores touches, and position does not move.
        if (listener == null) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) listener.onStartTrackingTouch(this);
        // Clamping makes a drag past either end pick the end colour; an x of -20, for example,
        // gives position 0.
        position = Math.max(0, Math.min(1, event.getX() / getWidth()));
        invalidate();
        // onColorChanged fires on every event, including the first touch and the release.
        listener.onColorChanged(this, getColor());
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            listener.onStopTrackingTouch(this);
        }
        return true;
    }

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView picker, int color);

        void onStartTrackingTouch(ColorPickerView picker);

        void onStopTrackingTouch(ColorPickerView picker);
    }
}
