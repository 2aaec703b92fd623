package norvovel;

/**
 * Implement this in your ViewHolder to handle events
 */
public interface ItemTouchHelperViewHolder {

    /**
     * Called when this holder is picked up, before any onItemClear.
     */
    void onItemSelected();

    /**
     * Called when the interaction on this holder ends, so state set in onItemSelected can be
     * undone.
     */
    void onItemClear();

}
