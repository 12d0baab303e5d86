package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.PuzzleLayout;

/**
 * Stand-in for the puzzle library (not served): rows and columns. Theme 0 is one row of all
 * pieces; theme t (1 .. pieceCount - 1) is t pieces above pieceCount - t.
 */
public class NumberStraightLayout extends PuzzleLayout {
    private final int theme;

    public NumberStraightLayout(int pieceCount, int theme) {
        this.theme = theme;
        int[] rows = theme == 0 ? new int[]{pieceCount} : new int[]{theme, pieceCount - theme};
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < rows[r]; c++) {
                areas.add(rect(c / (float) rows[r], r / (float) rows.length,
                        (c + 1) / (float) rows[r], (r + 1) / (float) rows.length));
            }
        }
    }

    public int getTheme() {
        return theme;
    }
}
