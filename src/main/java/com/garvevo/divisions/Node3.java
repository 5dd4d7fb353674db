/*
 * A grid cell: an int Value that starts at 99, plus four neighbour links that start null.
 */
package com.garvevo.divisions;

public class Node3 {
        public int Value = 99;
        public Node3 Right = null;
        public Node3 Left = null;
        public Node3 Down = null;
        public Node3 Up = null;
    }
