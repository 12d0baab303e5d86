package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the puzzle library (not served): a square that draws each piece clipped into its
 * area of the layout, then the layout's lines.
 */
public class SquarePuzzleView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Bitmap> pieces = new ArrayList<>();
    private PuzzleLayout puzzleLayout;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        invalidate();
    }

    /** The pieces fill the areas in order. */
    public void addPieces(List<Bitmap> bitmaps) {
        pieces.addAll(bitmaps);
        invalidate();
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
    }

    /** The stand-in moves no pieces by touch, so touches always pass through it. */
    public void setTouchEnable(boolean touchEnable) {
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (puzzleLayout == null) return;
        List<float[]> areas = puzzleLayout.getAreas();
        for (int i = 0; i < areas.size(); i++) {
            Path path = new Path();
            float[] area = areas.get(i);
            path.moveTo(area[0] * getWidth(), area[1] * getHeight());
            for (int p = 2; p < area.length; p += 2) {
                path.lineTo(area[p] * getWidth(), area[p + 1] * getHeight());
            }
            path.close();
            if (i < pieces.size()) drawPiece(canvas, path, pieces.get(i));
            if (needDrawLine) canvas.drawPath(path, linePaint);
        }
        if (needDrawOuterLine) canvas.drawRect(0, 0, getWidth(), getHeight(), linePaint);
    }

    /** Scales the piece to cover its area's bounds, centred, and clips it to the area. */
    private void drawPiece(Canvas canvas, Path area, Bitmap piece) {
        RectF bounds = new RectF();
        area.computeBounds(bounds, true);
        float scale = Math.max(bounds.width() / piece.getWidth(), bounds.height() / piece.getHeight());
        float width = piece.getWidth() * scale, height = piece.getHeight() * scale;
        RectF target = new RectF(bounds.centerX() - width / 2, bounds.centerY() - height / 2,
                bounds.centerX() + width / 2, bounds.centerY() + height / 2);
        canvas.save();
        canvas.clipPath(area);
        canvas.drawBitmap(piece, null, target, null);
        canvas.restore();
    }
}
