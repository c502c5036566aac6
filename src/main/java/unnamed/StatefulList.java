/*
 * List interface that also exposes a current object, a snapshot list and a reset operation.
 */
package unnamed;

import java.util.List;

public interface StatefulList extends List {

    Object getCurrent();

    List<?> getSnapshot();

    void reset();

}
