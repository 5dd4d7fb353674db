package com.garvevo.divisions;

/**
 * Single-method contract; Share takes no arguments and returns nothing, so implementers act
 * through their own state.
 */
public interface sharing_game {
    public void Share();
}
