package unnamed;

import java.util.ArrayList;

/**
 * Every call returns the same list instance given at construction.
 */
public final class ListSupplier3 implements Supplier2 {
    public final ArrayList list;

    public ListSupplier3(ArrayList list) {
        this.list = list;
    }

    @Override
    public final Object invoke() {
        return list;
    }
}
