package unnamed;

import android.content.Context;

public final class ClientFactory {
    /**
     * Each call returns a new Toaster on the context.
     */
    public static Toaster createClient(ActivityModule module, Context context) {
        return new Toaster(context);
    }
}
