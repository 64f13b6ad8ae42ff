// Stand-in for a collage layout of the photo SDK's puzzle library (the xiaopo "Puzzle" layouts),
// which no registry here serves: a grid of the given columns and rows.
package com.fenrofen.photosdk.features.puzzle;

public class PuzzleLayout {
    public final int columns;
    public final int rows;

    public PuzzleLayout(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
    }

    public int getAreaCount() {
        return columns * rows;
    }
}
