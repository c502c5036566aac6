/*
 * Holds one Android Context in a final field set at construction.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder2 {

    public final Context context;

    public AppContextHolder2(Context context) {
        this.context = context;
    }
}
