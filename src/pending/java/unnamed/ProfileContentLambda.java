/*
 * Re-runs the profile basic info form composable with the arguments captured at construction. The
 * composer and an Integer arrive as arguments, and the Integer is only checked for null.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import com.norlanor.dorvalia.data.entity.myprofile.BaseInfos;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileContentLambda implements Function2 {
    public final BaseInfos baseInfos;
    public final List items;
    public final String text;
    public final boolean flag;
    public final Modifier modifier;
    public final int changedFlags;

    public ProfileContentLambda(BaseInfos baseInfos, List items, String text, boolean flag, Modifier modifier, int changedFlags) {
        this.baseInfos = baseInfos;
        this.items = items;
        this.text = text;
        this.flag = flag;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set on the captured flags before Compose.updateChangedFlags adjusts
        // them, and that result, not the captured value, goes to the form.
        int updateChangedFlags = Compose.updateChangedFlags(this.changedFlags | 1);
        ProfileScreens.ProfileBasicInfoForm(this.baseInfos, this.items, this.text, this.flag, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
