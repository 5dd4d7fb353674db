package com.garvevo.divisions;

/**
 * The board of the BM3 screen, laid out like Matrix3.
 */
public class BMatrix3 extends Matrix3 {
    public BMatrix3(int rows, int columns) {
        super(rows, columns);
    }
}
