/*
 * List-change callback that records each insert, remove and change as three integers in one flat
 * list.
 */
package unnamed

class ListUpdateRecorder : ListChanges.Callback() {
    /**
     * Each event adds a code (0 insert, 1 remove, 2 change), the position and the count;
     * onRemoved(3, 2) appends 1, 3, 2.
     */
    val events = ArrayList<Int>()

    override fun onInserted(position: Int, count: Int) {
        events.add(0)
        events.add(position)
        events.add(count)
    }

    override fun onRemoved(position: Int, count: Int) {
        events.add(1)
        events.add(position)
        events.add(count)
    }

    override fun onChanged(position: Int, count: Int) {
        events.add(2)
        events.add(position)
        events.add(count)
    }
}
