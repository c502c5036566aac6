/*
 * Pools values in groups by key, keeping groups in a circular doubly linked list around a sentinel
 * head so the least recently read group is drained first. get moves a group to the front and pops
 * its newest value; put appends new groups at the tail; removeLast drains from the tail, dropping
 * emptied groups. Keys that duplicate an existing group are handed back through offer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupedLinkedMap<K extends Poolable, V> {
    /**
     * Sentinel with a null key; head.next is the most recently read group and head.prev the one
     * removeLast visits first.
     */
    public final LinkedEntry<K, V> head = new LinkedEntry<>();
    public final HashMap keyToList = new HashMap<K, LinkedEntry<K, V>>();

    public final V get(K key) {
        LinkedEntry entry = (LinkedEntry) keyToList.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            keyToList.put(key, entry);
        } else {
            // The lookup key is not stored because an equal key already owns the entry, so it is
            // handed back through offer.
            key.offer();
        }

        // Unlink the entry and move it to the front of the list.
        LinkedEntry prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;

        ArrayList values = entry.values;
        int size = values != null ? values.size() : 0;
        if (size > 0) {
            // Values leave from the end of the group's list, so the newest put for a key comes
            // back first; an empty or never-filled group yields null.
            return (V) entry.values.remove(size - 1);
        }
        return null;
    }

    public final void put(K key, V value) {
        LinkedEntry<K, V> entry = (LinkedEntry) keyToList.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            entry.next = entry;
            entry.prev = entry;
            // Append the new entry at the tail of the list.
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            keyToList.put(key, entry);
        } else {
            key.offer();
        }

        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    public final V removeLast() {
        LinkedEntry<K, V> last = head.prev;

        // Walks backward from the tail. A group with a value gives up its newest value and stays;
        // an empty group is unlinked, dropped from the map, its key offered back, and the walk
        // goes on with the previous group, still reachable through last.prev. Returns null only
        // once every group has been emptied.
        while (!last.equals(head)) {
            Object key = last.key;
            V removed = null;
            ArrayList values = last.values;
            int size = values != null ? values.size() : 0;
            if (size > 0) {
                removed = (V) last.values.remove(size - 1);
            }
            if (removed != null) {
                return removed;
            }
            LinkedEntry<K, V> prev = last.prev;
            prev.next = last.next;
            last.next.prev = prev;
            keyToList.remove(key);
            ((Poolable) key).offer();
            last = last.prev;
        }

        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;

        for (LinkedEntry<K, V> current = head.next; !current.equals(head); current = current.next) {
            hadAtLeastOneItem = true;
            ArrayList values = current.values;
            sb.append('{').append(current.key).append(':').append(values != null ? values.size() : 0).append("}, ");
        }

        if (hadAtLeastOneItem) {
            // Drops the trailing comma and space; groups A with 2 values and B with 1 give
            // GroupedLinkedMap( {A:2}, {B:1} ).
            sb.delete(sb.length() - 2, sb.length());
        }

        return sb.append(" )").toString();

    }

    public static final class LinkedEntry<K, V> {
        public final K key;
        public ArrayList values;
        public LinkedEntry<K, V> next = this;
        public LinkedEntry<K, V> prev = this;

        public LinkedEntry(Poolable key) {
            this.key = (K) key;
        }

        public LinkedEntry() {
            this(null);
        }
    }
}
