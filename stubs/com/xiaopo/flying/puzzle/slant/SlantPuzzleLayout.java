package com.xiaopo.flying.puzzle.slant;

import com.xiaopo.flying.puzzle.PuzzleLayout;

/** Stand-in for the puzzle library (not served): layouts whose inner cuts are slanted. */
public abstract class SlantPuzzleLayout extends PuzzleLayout {

    /**
     * Cuts the square into count strips, side by side (vertical) or stacked. Each inner cut runs
     * from offset + slant at one edge to offset - slant at the other.
     */
    protected void cut(int count, boolean vertical, float slant) {
        for (int i = 0; i < count; i++) {
            float startA = cutAt(i, count, slant), endA = cutAt(i + 1, count, slant);
            float startB = cutAt(i, count, -slant), endB = cutAt(i + 1, count, -slant);
            areas.add(vertical
                    ? new float[]{startA, 0, endA, 0, endB, 1, startB, 1}
                    : new float[]{0, startA, 0, endA, 1, endB, 1, startB});
        }
    }

    private static float cutAt(int i, int count, float slant) {
        return i == 0 || i == count ? i / (float) count : i / (float) count + slant;
    }
}
