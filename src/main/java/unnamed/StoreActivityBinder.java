/*
 * Single-method contract that receives a SologramStoreActivity to bind.
 */
package unnamed;

import com.norlanor.presenter.sologram.store.SologramStoreActivity;

public interface StoreActivityBinder {
    void bind(SologramStoreActivity sologramStoreActivity);
}
