package com.garvevo.divisions;

/**
 * The board of the BM4 screen, laid out like Matrix4.
 */
public class BMatrix4 extends Matrix4 {
    public BMatrix4(int rows, int columns) {
        super(rows, columns);
    }
}
