/*
 * Runnable that passes its stored list to ListUpdates.dispatch with code 4 when run.
 */
package unnamed;

import java.util.ArrayList;

public final class ListUpdateTask implements Runnable {
    public final ArrayList list;

    public ListUpdateTask(ArrayList list) {
        this.list = list;
    }

    @Override
    public final void run() {
        ListUpdates.dispatch(4, list);
    }
}
