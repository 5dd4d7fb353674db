package com.garvevo.divisions;

/**
 * The board of the BM2 screen, laid out like Matrix2.
 */
public class BMatrix2 extends Matrix2 {
    public BMatrix2(int rows, int columns) {
        super(rows, columns);
    }
}
