/*
 * Guava ImmutableList view over a window of a parent list that shares the parent's backing array.
 * Indices are shifted by offset and bounded by length, and nested sublists are delegated to the
 * parent.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ImmutableSubList extends ImmutableList {
    public final ImmutableList parent;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableList immutableList, int i, int i2) {
        this.parent = immutableList;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final int internalArrayEnd() {
        return this.parent.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final int internalArrayStart() {
        return this.parent.internalArrayStart() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        // Example: with offset 2 and length 3, subList(0, 2) becomes parent.subList(2, 4), so the
        // new list is built by the parent instead of wrapping this view.
        IndexChecks.checkRange(i, i2, this.length);
        int i3 = this.offset;
        ImmutableList immutableList = this.parent;
        return immutableList.subList(i + i3, i2 + i3);
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkIndex(i, this.length);
        // With offset 2, get(1) reads parent.get(3); the index is checked against length, not
        // against the parent's size.
        return this.parent.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
