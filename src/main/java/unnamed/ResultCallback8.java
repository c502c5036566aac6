package unnamed;

/**
 * Callback that receives the ItemClickAction produced for an item.
 */
public interface ResultCallback8 {
    void onResult(ItemClickAction itemClickAction);
}
