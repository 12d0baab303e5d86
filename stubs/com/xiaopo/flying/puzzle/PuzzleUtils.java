package com.xiaopo.flying.puzzle;

import com.xiaopo.flying.puzzle.layout.slant.NumberSlantLayout;
import com.xiaopo.flying.puzzle.layout.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the puzzle library (not served). */
public class PuzzleUtils {
    private static final int MAX_PIECES = 6;

    /** Every theme of both kinds, for 2 to 6 pieces. */
    public static List<PuzzleLayout> getAllPuzzleLayouts() {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int pieces = 2; pieces <= MAX_PIECES; pieces++) {
            for (int theme = 0; theme < NumberSlantLayout.THEME_COUNT; theme++) {
                layouts.add(new NumberSlantLayout(pieces, theme));
            }
            for (int theme = 0; theme < pieces; theme++) {
                layouts.add(new NumberStraightLayout(pieces, theme));
            }
        }
        return layouts;
    }

    /** Rebuilds a layout: type 0 is slant, any other straight. */
    public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int theme) {
        return type == 0 ? new NumberSlantLayout(pieceCount, theme) : new NumberStraightLayout(pieceCount, theme);
    }
}
