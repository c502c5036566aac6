/*
 * Kotlin function whose behaviour is chosen by type: 0 maps a Profile to the nickname in its
 * summary, and every other type takes a Throwable and returns Unit.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.profile.Profile;
import com.norlanor.presenter.setting.SettingAppFunctionActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectorFunction implements Function1 {
    public final int type;

    public SelectorFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.type) {
            case 0:
                Profile profile = (Profile) p0;
                // getClass() acts only as a null check, throwing NullPointerException on null
                // input, as in the other branches.
                profile.getClass();
                return profile.getSummary().getNickname();
            case 1:
                Throwable error = (Throwable) p0;
                error.getClass();
                return Unit.INSTANCE;
            default:
                ((Throwable) p0).getClass();
                return Unit.INSTANCE;
        }
    }
}
