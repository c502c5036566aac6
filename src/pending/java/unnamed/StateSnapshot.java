/*
 * Holds parallel key and value arrays of equal length, together with a scope and a tag, and
 * compares single slots with another snapshot.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class StateSnapshot {
    public final KeyEntry[] keys;
    public final int size;
    public final Scope scope;
    public final Object tag;
    public final ValueEntry[] values;

    public StateSnapshot(KeyEntry[] key, ValueEntry[] value, Scope scope, Object obj) {
        Preconditions.checkArgument(key.length == value.length);
        this.keys = key;
        // Only the values array is copied, as a shallow clone; the keys array is kept as passed.
        this.values = (ValueEntry[]) value.clone();
        this.scope = scope;
        this.tag = obj;
        this.size = key.length;
    }

    /**
     * Comparison is null-safe per slot, so two null keys with two null values count as equal; i
     * must be within range for both snapshots or the array access throws.
     */
    public final boolean equalsAt(StateSnapshot stateSnapshot, int i) {
        if (stateSnapshot == null) {
            return false;
        }
        KeyEntry[] keyArr = this.keys;
        if (Objects.equals(keyArr[i], stateSnapshot.keys[i])) {
            ValueEntry[] valueArr = this.values;
            if (Objects.equals(valueArr[i], stateSnapshot.values[i])) {
                return true;
            }
        }
        return false;
    }

    public final boolean isPresent(int i) {
        // A null key marks an empty slot.
        return this.keys[i] != null;
    }
}
