/*
 * Comparator for Firestore FieldIndex values that defers to a static comparison on FieldIndex;
 * arguments that are not FieldIndex fail the cast.
 */
package unnamed;

import com.google.firebase.firestore.model.FieldIndex;

import java.util.Comparator;

public final class FieldIndexComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return FieldIndex.a((FieldIndex) obj, (FieldIndex) obj2);
    }
}
