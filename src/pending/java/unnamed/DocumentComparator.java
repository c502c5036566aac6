/*
 * Orders Firestore documents by delegating to Document.a. Arguments that are not Document objects
 * fail with ClassCastException.
 */
package unnamed;

import com.google.firebase.firestore.model.Document;

import java.util.Comparator;

public final class DocumentComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Document.a((Document) obj, (Document) obj2);
    }
}
