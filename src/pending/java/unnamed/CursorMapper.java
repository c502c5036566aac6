/*
 * Firestore Function that maps a row Cursor by passing it to SQLiteGlobalsCache.a.
 */
package unnamed;

import android.database.Cursor;

import com.google.firebase.firestore.local.SQLiteGlobalsCache;
import com.google.firebase.firestore.util.Function;

public final class CursorMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return SQLiteGlobalsCache.a((Cursor) obj);
    }
}
