/*
 * Read-only bidirectional ListIterator over an ImmutableList2, with a cursor that sits between
 * elements in the range 0 to size. next returns the element at the cursor and then advances;
 * previous steps back and then returns, so alternating the two yields the same element. add,
 * remove and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class IndexedListIterator implements ListIterator, Iterator {
    public final ImmutableList2 list;
    public int cursor;
    /**
     * size is read once in the constructor, and it alone bounds hasNext.
     */
    public final int size;

    public IndexedListIterator(ImmutableList2 immutableList2, int index) {
        int size = immutableList2.size();
        // The start index may equal size: index 3 on a 3-element list gives hasNext false, and
        // previous then returns element 2. Any index outside 0 to size fails through
        // Preconditions.fail.
        if (index >= 0 && index <= size) {
            this.size = size;
            this.cursor = index;
            this.list = immutableList2;
            return;
        }
        Preconditions.fail(MessageFormats.indexMessage(index, size, "index"));
        throw null;
    }

    public final Object getElement(int index) {
        return list.get(index);
    }

    @Override
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int index = this.cursor;
            this.cursor = index + 1;
            return getElement(index);
        }
        // Past the end, the failure is reported through Errors.noSuchElement and the cursor stays
        // where it was.
        Errors.noSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int index = this.cursor - 1;
            this.cursor = index;
            return getElement(index);
        }
        Errors.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // At cursor 0 this returns -1, which is the ListIterator convention for the start of the
        // list.
        return this.cursor - 1;
    }

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
