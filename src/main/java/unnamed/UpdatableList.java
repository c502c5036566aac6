/*
 * Array list copied from a given list, with an atomic counter that starts at zero.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class UpdatableList<T> extends ArrayList<T> {

    public final AtomicInteger updateCount;

    public UpdatableList(ArrayList itemList) {
        super(itemList);
        this.updateCount = new AtomicInteger(0);
    }
}
