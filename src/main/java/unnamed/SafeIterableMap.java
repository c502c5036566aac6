/*
 * Keeps key-value entries in a doubly linked list from head to tail. Lookup is a linear equals
 * scan, and removal unlinks the entry. Every iterator handed out by iterator() is recorded in
 * mIterators. remove() tells each recorded iterator about the entry before unlinking it, so an
 * iterator already in progress steps around the removed entry instead of reaching a detached one.
 * equals, hashCode and toString all walk the list through iterator(), which runs from head to
 * tail.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Weak keys let an iterator drop out of this map once nothing else references it. Only FALSE
     * is ever stored as a value.
     */
    public final WeakHashMap<SupportRemove<K, V>, Boolean> mIterators = new WeakHashMap<>();
    public int size = 0;
    /**
     * remove moves head or tail to the surviving neighbour when it unlinks the first or last
     * entry.
     */
    public Entry<K, V> head = null;
    public Entry<K, V> tail = null;

    /**
     * next() moves the cursor with retreatLink, which here follows prev, so the walk goes toward
     * head. A removed end bound moves toward tail.
     */
    public static final class AscendingIterator<K, V> extends AbstractNodeIterator<K, V> {
        public AscendingIterator(Entry<K, V> node, Entry<K, V> node2) {
            super(node, node2);
        }

        @Override
        public final Entry<K, V> advanceLink(Entry<K, V> node) {
            return node.next;
        }

        @Override
        public final Entry<K, V> retreatLink(Entry<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Key and value are fixed, and setValue always throws. equals and hashCode call methods on
     * both, so they need a non-null key and value.
     */
    public static final class Entry<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public Entry<K, V> next;
        public Entry<K, V> prev;

        public Entry(K k, V v) {
            this.key = k;
            this.value = v;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Entry)) {
                return false;
            }
            Entry node2 = (Entry) obj;
            return this.key.equals(node2.key) && this.value.equals(node2.value);
        }

        @Override
        public final K getKey() {
            return this.key;
        }

        @Override
        public final V getValue() {
            return this.value;
        }

        @Override
        public final int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override
        public final V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return this.key + "=" + this.value;
        }
    }

    /**
     * remove() invokes this on each registered iterator with the entry about to be unlinked, while
     * its prev and next links are still intact.
     */
    public static abstract class SupportRemove<K, V> {
        public abstract void onNodeRemoved(Entry<K, V> node);
    }

    /**
     * next() moves the cursor with retreatLink, which here follows next, so iteration runs toward
     * tail. When the end bound is removed, advanceLink moves it toward head.
     */
    public static final class DescendingIterator<K, V> extends AbstractNodeIterator<K, V> {
        public DescendingIterator(Entry<K, V> node, Entry<K, V> node2) {
            super(node, node2);
        }

        @Override
        public final Entry<K, V> advanceLink(Entry<K, V> node) {
            return node.prev;
        }

        @Override
        public final Entry<K, V> retreatLink(Entry<K, V> node) {
            return node.next;
        }
    }

    /**
     * mCursor is the entry next() will return and mExpectedEnd is the last one it will reach. A
     * null cursor means iteration is finished.
     */
    public abstract static class AbstractNodeIterator<K, V> extends SupportRemove<K, V> implements Iterator {
        public Entry<K, V> mExpectedEnd;
        public Entry<K, V> mCursor;

        public AbstractNodeIterator(Entry<K, V> node, Entry<K, V> node2) {
            this.mExpectedEnd = node2;
            this.mCursor = node;
        }

        @Override
        public final void onNodeRemoved(Entry<K, V> node) {
            // Removing the one entry that is both cursor and end finishes iteration. The two
            // checks below then see null fields and do nothing.
            if (this.mExpectedEnd == node && node == this.mCursor) {
                this.mCursor = null;
                this.mExpectedEnd = null;
            }
            // A removed end bound steps back toward the cursor through advanceLink, read before
            // remove() clears the links. Example: iterating A, B, C with cursor B, removing C
            // makes B the end.
            if (this.mExpectedEnd == node) {
                this.mExpectedEnd = advanceLink(node);
            }
            // A removed cursor steps past the entry, or iteration ends if it was already the end.
            // Example: cursor B and end C, removing B makes C the cursor.
            if (this.mCursor == node) {
                Entry node2 = this.mCursor;
                Entry<K, V> node22 = this.mExpectedEnd;
                this.mCursor = (node2 == node22 || node22 == null) ? null : retreatLink(node2);
            }
        }

        public abstract Entry<K, V> advanceLink(Entry<K, V> node);

        @Override
        public final boolean hasNext() {
            return this.mCursor != null;
        }

        @Override
        public final Object next() {
            Entry<K, V> node = this.mCursor;
            Entry<K, V> node2 = this.mExpectedEnd;
            this.mCursor = (node == node2 || node2 == null) ? null : retreatLink(node);
            return node;
        }

        public abstract Entry<K, V> retreatLink(Entry<K, V> node);
    }

    /**
     * mNext holds the entry last returned. mStart means the next step begins from the current
     * head, either before the first next() or after the entry before the cursor was removed.
     */
    public final class ForwardIterator extends SupportRemove<K, V> implements Iterator {
        public Entry<K, V> mNext;
        public boolean mStart = true;

        public ForwardIterator() {
        }

        @Override
        public final void onNodeRemoved(Entry<K, V> node) {
            Entry<K, V> node2 = this.mNext;
            if (node == node2) {
                Entry<K, V> node22 = node2.prev;
                this.mNext = node22;
                this.mStart = node22 == null;
            }
        }

        @Override
        public final boolean hasNext() {
            if (this.mStart) {
                return SafeIterableMap.this.head != null;
            }
            Entry<K, V> node = this.mNext;
            return (node == null || node.next == null) ? false : true;
        }

        @Override
        public final Object next() {
            if (this.mStart) {
                this.mStart = false;
                this.mNext = SafeIterableMap.this.head;
            } else {
                Entry<K, V> node2 = this.mNext;
                this.mNext = node2 != null ? node2.next : null;
            }
            return this.mNext;
        }
    }

    /**
     * Scans from head with node.key.equals(k) and returns the entry itself, not its value, or null
     * when no key matches.
     */
    public Entry<K, V> get(K k) {
        Entry<K, V> node2 = this.head;
        while (node2 != null && !node2.key.equals(k)) {
            node2 = node2.next;
        }
        return node2;
    }

    public V remove(K k) {
        Entry<K, V> node2 = get(k);
        if (node2 != null) {
            this.size--;
            // Iterators are told first because their adjustments read the entry's prev and next
            // links, which the last lines of this method clear.
            WeakHashMap<SupportRemove<K, V>, Boolean> weakHashMap = this.mIterators;
            if (!weakHashMap.isEmpty()) {
                Iterator<SupportRemove<K, V>> it = weakHashMap.keySet().iterator();
                while (it.hasNext()) {
                    it.next().onNodeRemoved(node2);
                }
            }
            Entry<K, V> node22 = node2.prev;
            Entry<K, V> node23 = node2.next;
            // No predecessor means the entry was head, and no successor means it was tail. In each
            // case the end pointer moves to the remaining neighbour.
            if (node22 != null) {
                node22.next = node23;
            } else {
                this.head = node23;
            }
            Entry<K, V> node24 = node2.next;
            if (node24 != null) {
                node24.prev = node22;
            } else {
                this.tail = node22;
            }
            node2.next = null;
            node2.prev = null;
            return node2.value;
        }
        return null;
    }

    /**
     * Two maps are equal when their sizes match and both yield pairwise equal entries in
     * head-to-tail order. A size mismatch returns before any walk.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap safeIterableMap = (SafeIterableMap) obj;
        if (this.size != safeIterableMap.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> it = iterator();
        Iterator<Map.Entry<K, V>> it2 = safeIterableMap.iterator();
        while (true) {
            // iterator() always returns a DescendingIterator, so these casts hold.
            AbstractNodeIterator abstractNodeIterator = (AbstractNodeIterator) it;
            if (!abstractNodeIterator.hasNext()) {
                return !((AbstractNodeIterator) it2).hasNext();
            }
            AbstractNodeIterator abstractNodeIterator2 = (AbstractNodeIterator) it2;
            if (!abstractNodeIterator2.hasNext()) {
                return false;
            }
            Map.Entry entry = (Map.Entry) abstractNodeIterator.next();
            Object next = abstractNodeIterator2.next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
    }

    /**
     * Sums the entry hash codes, so the result does not depend on order. Overflow wraps as int
     * addition.
     */
    @Override
    public final int hashCode() {
        Iterator<Map.Entry<K, V>> it = iterator();
        int i = 0;
        while (((AbstractNodeIterator) it).hasNext()) {
            i += ((Map.Entry) ((AbstractNodeIterator) it).next()).hashCode();
        }
        return i;
    }

    /**
     * Each call registers the new iterator so that removals reach it. An empty map gives a null
     * cursor and an immediately finished iteration.
     */
    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        DescendingIterator descendingIterator = new DescendingIterator(this.head, this.tail);
        this.mIterators.put(descendingIterator, Boolean.FALSE);
        return descendingIterator;
    }

    /**
     * Produces the form [k1=v1, k2=v2], adding the separator only when another entry follows. An
     * empty map gives [].
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator<Map.Entry<K, V>> it = iterator();
        while (true) {
            AbstractNodeIterator abstractNodeIterator = (AbstractNodeIterator) it;
            if (!abstractNodeIterator.hasNext()) {
                sb.append("]");
                return sb.toString();
            }
            sb.append(((Map.Entry) abstractNodeIterator.next()).toString());
            if (abstractNodeIterator.hasNext()) {
                sb.append(", ");
            }
        }
    }
}
