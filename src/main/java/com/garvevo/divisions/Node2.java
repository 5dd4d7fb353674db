/*
 * A grid cell: an int Value that starts at 99, plus four neighbour links that start null.
 */
package com.garvevo.divisions;

public class Node2 {
        public int Value = 99;
        public Node2 Right = null;
        public Node2 Left = null;
        public Node2 Down = null;
        public Node2 Up = null;
    }
