/*
 * Checks that Matrix1 and Matrix4 keep each cell's value apart. The Board adapter lets one checker
 * run on both types.
 */
package com.garvevo.divisions;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MatrixTest {
    interface Board {
        int get(int row, int column);

        void set(int row, int column, int value);
    }

    /** Each cell of a new board reads 99; a value set at one cell reads back there and nowhere else. */
    private static void checkBoard(Board board, int rows, int columns) {
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                assertEquals(99, board.get(r, c));
            }
        }
        // Every cell is written before any is read back, so a write landing on the wrong cell
        // shows up as a mismatch. 10 * r + c stays distinct while there are fewer than 10 columns;
        // (6, 2), for example, holds 62.
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                board.set(r, c, 10 * r + c);
            }
        }
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                assertEquals(10 * r + c, board.get(r, c));
            }
        }
    }

    @Test
    public void twoByTwoBoard() {
        Matrix1 m = new Matrix1(2, 2);
        checkBoard(new Board() {
            public int get(int r, int c) { return m.GetValue(r, c); }
            public void set(int r, int c, int v) { m.SetValue(r, c, v); }
        }, 2, 2);
    }

    @Test
    public void sevenByThreeBoard() {
        // Seven rows by three columns, so a walk that swapped rows and columns would fail.
        Matrix4 m = new Matrix4(7, 3);
        checkBoard(new Board() {
            public int get(int r, int c) { return m.GetValue(r, c); }
            public void set(int r, int c, int v) { m.SetValue(r, c, v); }
        }, 7, 3);
    }
}
