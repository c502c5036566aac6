/*
 * Map from comparable keys to values that keeps the smallest keys, up to maxArraySize of them, in
 * a sorted list searched by binary search. Larger keys spill into an overflow map, which becomes a
 * TreeMap on first write. A put into a full array moves its largest entry to the overflow, and
 * removing an array entry pulls the smallest overflow entry back, so every array key stays below
 * every overflow key. Setting immutable makes every mutating path throw
 * UnsupportedOperationException. Iteration walks the array first and then the overflow.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SortedArrayMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    public static final int UNUSED_FLAG = 0;

    public final int maxArraySize;
    public List<ArrayEntry> arrayEntries;
    public Map<K, V> overflowMap;
    public boolean immutable;

    // Created on the first entrySet() call and reused afterwards.
    public volatile EntrySetView entrySetView;

    /**
     * No storage is allocated here; both parts start as shared empty collections until the first
     * put.
     */
    public SortedArrayMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
        arrayEntries = Collections.EMPTY_LIST;
        overflowMap = Collections.EMPTY_MAP;
    }

    /**
     * Returns the key's index in arrayEntries, or -(insertionPoint + 1) when the key is absent.
     * With keys [10, 20, 30], key 40 takes the fast path and returns -(2 + 2) = -4, meaning
     * insertion point 3. Key 15 ends the loop with low = 1 and returns -2.
     */
    public final int binarySearch(K remoteId) {
        int low = 0;
        int high = arrayEntries.size() - 1;

        // First compare key with item at the end of the array for the (probably common) case
        // that the key is the greatest.
        if (high >= 0) {
            int cmp = remoteId.compareTo(arrayEntries.get(high).key);

            if (cmp > 0) {
                return -(high + 2);

            } else if (cmp == 0) {
                return high;

            }
        }

        while (low <= high) {
            int entriesRecId = (low + high) / 2;
            int cmp = remoteId.compareTo(arrayEntries.get(entriesRecId).key);
            if (cmp < 0) {
                high = entriesRecId - 1;
            } else if (cmp > 0) {
                low = entriesRecId + 1;
            } else {
                return entriesRecId;
            }


        }
        return -(low +1);
    }

    // overflowMap doesn't need to be sorted until it's used
    public final SortedMap<K, V> sortedOverflowMap() {
        checkMutable();
        // A TreeMap replaces the overflow only while it is empty, so no entries are lost; a
        // non-empty overflow is already the TreeMap made here, which the cast relies on.
        if (overflowMap.isEmpty() && !(overflowMap instanceof TreeMap)) {
            overflowMap = new TreeMap<K, V>();
        }
        return (SortedMap<K, V>) overflowMap;
    }

    public final void checkMutable() {
        if ( immutable ) {
            throw new UnsupportedOperationException();

        }

    }

    /**
     * Covers only the overflow part; when it is empty, a shared empty iterable is returned
     * instead.
     */
    public final Iterable<Map.Entry<K, V>> entries() {
        return overflowMap.isEmpty() ? (Iterable<Map.Entry<K, V>>) (Iterable) EmptyIterators.EMPTY_ITERABLE : overflowMap.entrySet();

    }

    @Override
    public final void clear() {
        checkMutable();
        if ( !arrayEntries.isEmpty()) {
            arrayEntries.clear();
        }
        if (!overflowMap.isEmpty()) {
            overflowMap.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Comparable<K> remoteId = (Comparable<K>) key;
        return binarySearch((K) remoteId) >= 0 || overflowMap.containsKey(key);
    }

    @Override
    public final V get(Object key) {
        Comparable<K> remoteId = (Comparable<K>) key;
        int index = binarySearch((K) remoteId);
        if ( index >=0 ) {
            return arrayEntries.get(index).value;
        }
        return overflowMap.get(key);
    }

    @Override
    public final V put(K key, V value) {
        checkMutable();
        final int entriesRecId = binarySearch((K) key);
        if (entriesRecId >= 0) {
            return arrayEntries.get(entriesRecId)
                    .setValue(value);
        }

        checkMutable();
        // The first insert replaces the shared empty list, which rejects additions, with an
        // ArrayList sized to maxArraySize.
        if (arrayEntries.isEmpty() && !(arrayEntries instanceof ArrayList)) {
            arrayEntries = new ArrayList<ArrayEntry>(maxArraySize);
        }

        // Insert a new entry at the insertion point.
        int insertionPoint = -(entriesRecId +1);



        // A key that would land past the last array slot goes to the overflow. With maxArraySize 2
        // and keys [10, 20], putting 30 gives insertion point 2 and goes there. This branch also
        // updates a key already in the overflow and returns its old value.
        if (insertionPoint >= maxArraySize) {
            return sortedOverflowMap().put(key, value);
        }

        // A full array moves its largest entry to the overflow to make room. With keys [10, 20]
        // and maxArraySize 2, putting 15 sends 20 to the overflow and leaves [10, 15].
        if ( arrayEntries.size() == maxArraySize ) {
            ArrayEntry last = arrayEntries.remove(maxArraySize-1);
            sortedOverflowMap().put(last.key, last.value);

        }

        arrayEntries.add(insertionPoint, new ArrayEntry(key, value));
        return null;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        if (entrySetView == null) {
            entrySetView = new EntrySetView();
        }
        return entrySetView;
    }

    @Override
    public final int size() {
        return arrayEntries.size() + overflowMap.size();
    }

    /**
     * Refills the array from the overflow after a removal by appending the overflow's smallest
     * entry. The array stays sorted because every overflow key is larger than every array key.
     */
    public final V removeArrayEntry(int index) {
        checkMutable();
        ArrayEntry oldRemoved = arrayEntries.remove(index);

        if (!overflowMap.isEmpty()) {
            Iterator<Map.Entry<K, V>> iterator = sortedOverflowMap().entrySet().iterator();
            Map.Entry<K, V> entry = iterator.next();
            arrayEntries.add(new ArrayEntry(entry.getKey(), entry.getValue()));
            iterator.remove();
        }
        return oldRemoved.value;

    }

    @Override
    public final V remove(Object key) {
        checkMutable();
        Comparable<K> remoteId = (Comparable<K>) key;
        int index = binarySearch((K) remoteId);

        if ( index >= 0) {
            return removeArrayEntry(index);
        }
        if ( overflowMap.isEmpty() ) {
            return null;
        }
        return overflowMap.remove(key);
    }

    public static final class EmptyIterators {
        public static final Iterator<Object> EMPTY_ITERATOR = new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return false;
            }

            @Override
            public Object next() {
                throw new NoSuchElementException();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };

        public static final Iterable<Object> EMPTY_ITERABLE = new Iterable<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return EMPTY_ITERATOR;
            }
        };


    }


    // Our iterator implementation
    // keeps track of which stage we're in and relies on it's parent SortedArrayMap
    public final class ArrayEntryIterator implements Iterator<Map.Entry<K, V>> {
        public int index = -1;
        public boolean canRemove;
        public Iterator<Map.Entry<K, V>> overflowIterator;

        // avoid creating an iterator for the overflow map until we have to
        public final Iterator<Map.Entry<K, V>> getOverflowIterator() {
            if (overflowIterator == null) {
                overflowIterator = overflowMap.entrySet().iterator();
            }
            return overflowIterator;
        }

        @Override
        public final boolean hasNext() {
            return (index + 1 < arrayEntries.size()) || getOverflowIterator().hasNext();
        }

        @Override
        public final Map.Entry<K, V> next() {
            canRemove = true;
            index++;
            if (index < arrayEntries.size()) {
                return arrayEntries.get(index);

            }
            return getOverflowIterator().next();


        }

        @Override
        public final void remove() {
            if (!canRemove) {
                throw new IllegalStateException("remove() was called before next()");
            }
            canRemove = false;


            checkMutable();
            if (index < arrayEntries.size()) {
                // index-- steps back because the removal shifts later entries left. With [10, 20,
                // 30] and overflow {40}, removing 20 after it was returned leaves [10, 30, 40],
                // and the next call to next() returns 30.
                removeArrayEntry(index--);
            } else {
                getOverflowIterator().remove();
            }
        }

    }

    public final class EntrySetView extends AbstractSet<Map.Entry<K, V>> {

        @Override
        public final Iterator<Map.Entry<K, V>> iterator() {
            return new ArrayEntryIterator();
        }

        @Override
        public final int size() {
            return SortedArrayMap.this.size();
        }

        @Override
        public final boolean add(Map.Entry<K, V> entry) {
            // Adds only when the map lacks this exact key-value pair. A key present with a
            // different value is overwritten by put, and the call still returns true.
            if (!contains(entry)) {
                put(entry.getKey(), entry.getValue());
                return true;
            }
            return false;
        }

        @Override
        public final boolean contains(Object o) {
            // Matches on the mapped value with null handling. An absent key and a key mapped to
            // null both match an entry whose value is null, because get returns null for both.
            Map.Entry<K, V> entry = (Map.Entry<K, V>) o;
            V value = get(entry.getKey());
            Object entryValue = entry.getValue();
            return (value == entryValue || (value != null && value.equals(entryValue)));
        }

        @Override
        public final void clear() {
            SortedArrayMap.this.clear();
        }

        @Override
        public final boolean remove(Object o) {
            Map.Entry<K, V> entry = (Map.Entry<K, V>) o;
            if (contains(entry)) {
                SortedArrayMap.this.remove(entry.getKey());
                return true;
            }
            return false;
        }
    }

    /**
     * Array-side entry ordered by key; equals and hashCode follow the Map.Entry rules, so it
     * equals any Map.Entry with the same key and value.
     */
    public final class ArrayEntry implements Comparable<ArrayEntry>, Map.Entry<K, V> {
        public final K key;
        public V value;

        public ArrayEntry(K key, V value) {
            this.key = key;
            this.value = value;
        }


        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Map.Entry) {
                Map.Entry<K, V> other = (Map.Entry<K, V>) o;

                return (key == null ? other.getKey() == null : key.equals(other.getKey()))
                        && (value == null ? other.getValue() == null : value.equals(other.getValue()));


            }
            return false;
        }

        @Override
        public final int hashCode() {
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }

        @Override
        public final String toString() {
            String string1 = String.valueOf(key);
            String string2 = String.valueOf(value);
            // The capacity fits the key, the '=' and the value exactly: key 10 and value abc give
            // 10=abc in 6 chars.
            return new StringBuilder(1 + string1.length() + string2.length())
                    .append(string1)
                    .append("=")
                    .append(string2)
                    .toString();
        }


        @Override
        public final int compareTo(ArrayEntry other) {
            return key.compareTo(other.key);
        }

        @Override
        public final K getKey() {
            return key;
        }

        @Override
        public final V getValue() {
            return value;
        }


        @Override
        public final V setValue(V newValue) {

            checkMutable();
            V old = value;
            value = newValue;
            return old;
        }
    }

}
