/*
 * A grid cell: an int Value that starts at 99, plus four neighbour links that start null.
 */
package com.garvevo.divisions;

public class Node1 {
        public int Value = 99;
        public Node1 Right = null;
        public Node1 Left = null;
        public Node1 Down = null;
        public Node1 Up = null;
    }
