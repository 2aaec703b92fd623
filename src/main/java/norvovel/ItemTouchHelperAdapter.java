/*
 * Declares callbacks for moving an item between two positions and dismissing one.
 */
package norvovel;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

}
