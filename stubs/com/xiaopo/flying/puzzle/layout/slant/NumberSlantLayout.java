package com.xiaopo.flying.puzzle.layout.slant;

import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout;

/** Stand-in for the puzzle library (not served): theme 0 cuts side by side, theme 1 stacked. */
public class NumberSlantLayout extends SlantPuzzleLayout {
    public static final int THEME_COUNT = 2;
    private final int theme;

    public NumberSlantLayout(int pieceCount, int theme) {
        this.theme = theme;
        cut(pieceCount, theme == 0, 0.25f / pieceCount);
    }

    public int getTheme() {
        return theme;
    }
}
