package com.xiaopo.flying.puzzle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the puzzle library (not served): a layout is a list of areas that tile the unit
 * square, each a polygon given as x0, y0, x1, y1, ... in 0..1.
 */
public abstract class PuzzleLayout {
    protected final List<float[]> areas = new ArrayList<>();

    public int getAreaCount() {
        return areas.size();
    }

    public List<float[]> getAreas() {
        return areas;
    }

    protected static float[] rect(float left, float top, float right, float bottom) {
        return new float[]{left, top, right, top, right, bottom, left, bottom};
    }
}
