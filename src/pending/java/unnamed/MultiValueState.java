/*
 * Abstract holder whose single value field changes meaning with type. Type 4 holds a Compose
 * mutable state that starts at false, and type 3 leaves the field null. Other types from the int
 * constructor get an identity set, and the second constructor stores any given value. setMember
 * treats the value as a set and reports the first member joining and the last leaving through
 * onActive and onInactive. isEmpty, getKeyframes and toString treat the value as a keyframe list
 * instead.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public abstract class MultiValueState implements KeyframeSource {

    public Object value;
    public final int type;

    public MultiValueState(int i) {
        this.type = i;
        switch (i) {
            case 3:
                return;
            case 4:
                this.value = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                return;
            default:
                // Identity-based, so membership compares references and ignores equals.
                this.value = Collections.newSetFromMap(new IdentityHashMap<>());
                return;
        }
    }

    public void setMember(Object mode, boolean enabled) {
                Set<Object> currentTargets = (Set<Object>) this.value;
                // The size is read before the change. Adding A to an empty set fires onActive;
                // adding B, then removing A, fires nothing; removing B fires onInactive.
                int currentSize = currentTargets.size();

                if (enabled) {
                    currentTargets.add(mode);
                    if (currentSize == 0) {
                        onActive();
                        return;
                    }
                } else if (currentTargets.remove(mode)) {
                    // Only a successful removal counts, so removing an absent member never fires
                    // onInactive.
                    if (currentSize == 1) {
                        onInactive();
                        return;
                    }
                }
    }

    public abstract void onActive();

    public abstract void onInactive();

    public abstract void update(Object obj);

    public abstract Object getValue();
    public abstract Object getCurrent();

    @Override
    public boolean isEmpty() {
        List<Keyframe<Object>> v = (List<Keyframe<Object>>) this.value;
        // A list holding one empty keyframe counts as empty, just like a list with none.
        return v.isEmpty() || (v.size() == 1 && v.get((int) 0).isEmpty());
    }

    public abstract void onReset();
    @Override
    public List<Keyframe<Object>> getKeyframes() {
        switch (this.type) {
            default:
                return (List<Keyframe<Object>>) this.value;
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 0:
                StringBuilder result = new StringBuilder();
                List<Keyframe<Object>> keyframes = (List<Keyframe<Object>>) this.value;
                // With no keyframes, type 0 prints an empty string rather than "values=[]".
                if (!keyframes.isEmpty()) {
                    result.append("values=");
                    result.append(Arrays.toString(keyframes.toArray()));
                }
                return result.toString();
            default:
                return super.toString();
        }
    }


    public MultiValueState(Object value,int i) {
        this.type = i;
        this.value = value;
    }

    public abstract void onTransition(TooltipTransition value);
}
