/*
 * Single-method callback that receives an ItemClickAction result.
 */
package unnamed;

public interface SelfieSlotClickReceiver {
    void onResult(ItemClickAction itemClickAction);
}
