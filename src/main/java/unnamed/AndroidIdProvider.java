/*
 * Supplies the device's Android ID on demand: invoke reads the android_id value from
 * Settings.Secure through the held Global's content resolver.
 */
package unnamed;

import android.provider.Settings;

import com.norlanor.Global;
import kotlin.jvm.functions.Function0;

public final class AndroidIdProvider implements Function0<Object> {
    public final Global global;

    public AndroidIdProvider(Global global) {
        this.global = global;
    }

    @Override
    public final Object invoke() {
        Global instance = Global.instance;
        return Settings.Secure.getString(this.global.getContentResolver(), "android_id");
    }
}
