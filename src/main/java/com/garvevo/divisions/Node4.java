/*
 * A grid cell: an int Value that starts at 99, plus four neighbour links that start null.
 */
package com.garvevo.divisions;

public class Node4 {
        public int Value = 99;
        public Node4 Right = null;
        public Node4 Left = null;
        public Node4 Down = null;
        public Node4 Up = null;
    }
