/*
 * Reads Parcelable extras from an Intent with a type check. On API 34 and later it uses the
 * platform call that takes a class; on older versions it reads the extra and then checks its type.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;

import com.DorvaLia.sologram.main.common.ActivityStacker;

import java.util.ArrayList;

public final class IntentExtras {
    public static <T> T getParcelableExtra(Intent intent, String name, Class<T> cls) {
        if (Build.VERSION.SDK_INT >= 34) {
            return Api34Helper.getParcelableExtraTyped(intent, name, cls);
        }
        // On older APIs the raw extra is cast without a check; isInstance then turns a missing
        // extra or one of the wrong type into null.
        T t = (T) intent.getParcelableExtra(name);
        if (cls.isInstance(t)) {
            return t;
        }
        return null;
    }

    public static final class Api34Helper {
        /**
         * Reads the list stored under the fixed key stack_parcelable_key, typed as
         * ActivityStacker.StackData.
         */
        public static ArrayList getStackDataList(Intent intent) {
            return intent.getParcelableArrayListExtra("stack_parcelable_key", ActivityStacker.StackData.class);
        }

        public static <T> T getParcelableExtraTyped(Intent intent, String name, Class<T> cls) {
            return intent.getParcelableExtra(name, cls);
        }
    }
}
