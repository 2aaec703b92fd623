/*
 * Stand-in for SwipeActionView (me.thanel; a UI widget that no reachable registry serves). Told when a row was swiped far enough.
 */
package me.thanel.swipeactionview;

public interface SwipeGestureListener {

    /** Returns true when the row should go back to its place, false to keep its options shown. */
    boolean onSwipedLeft(SwipeActionView swipeActionView);

    /** Returns true when the row should go back to its place, false to keep its options shown. */
    boolean onSwipedRight(SwipeActionView swipeActionView);
}
