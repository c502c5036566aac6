/*
 * Supplies the app's shared preferences file "DorvaLia", opened with mode 0, which is
 * Context.MODE_PRIVATE.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function0;

public final class PreferencesProvider implements Function0 {
    public final Context context;

    public PreferencesProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        return context.getSharedPreferences("DorvaLia", 0);
    }
}
