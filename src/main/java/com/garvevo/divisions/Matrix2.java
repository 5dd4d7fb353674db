/*
 * Builds a rows-by-columns grid of Node2 cells linked to their neighbours and keeps only the
 * top-left node. Any cell is reached by walking links from that node, so each GetValue or SetValue
 * costs row plus column steps.
 */
package com.garvevo.divisions;

/**
 * A board of rows by columns Node2 cells, linked Right/Left/Down/Up. Every cell starts at 99, the
 * empty cell.
 */
public class Matrix2 {
    private Node2 first;

    public Matrix2(int rows, int columns) {
        Node2 above = null;
        for (int r = 0; r < rows; r++) {
            // up follows the previous row one column at a time, so each new node hangs under its
            // column's node; above takes this row's first node only after up has been read from
            // it.
            Node2 left = null, up = above;
            for (int c = 0; c < columns; c++) {
                Node2 node = new Node2();
                if (left != null) {
                    left.Right = node;
                    node.Left = left;
                } else {
                    above = node;
                }
                if (up != null) {
                    up.Down = node;
                    node.Up = up;
                    up = up.Right;
                }
                if (first == null) {
                    first = node;
                }
                left = node;
            }
        }
    }

    /**
     * For (1, 2) the walk is Down, Right, Right. An index past the board reaches null, and the
     * access throws NullPointerException.
     */
    private Node2 cell(int row, int column) {
        Node2 node = first;
        for (int r = 0; r < row; r++) {
            node = node.Down;
        }
        for (int c = 0; c < column; c++) {
            node = node.Right;
        }
        return node;
    }

    public int GetValue(int row, int column) {
        return cell(row, column).Value;
    }

    public void SetValue(int row, int column, int value) {
        cell(row, column).Value = value;
    }
}
