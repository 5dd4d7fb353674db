package com.garvevo.divisions;

/**
 * The board of the BM1 screen, laid out like Matrix1.
 */
public class BMatrix1 extends Matrix1 {
    public BMatrix1(int rows, int columns) {
        super(rows, columns);
    }
}
