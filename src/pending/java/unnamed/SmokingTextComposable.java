/*
 * Composable content that shows the profile's smoking text in a LockableSelectField, or skips its
 * group when told to.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.myprofile.BaseInfos;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SmokingTextComposable implements Function3 {
    public final BaseInfos baseInfos;

    public SmokingTextComposable(BaseInfos baseInfos) {
        this.baseInfos = baseInfos;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeWeight composeWeight = (ComposeWeight) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        composeWeight.getClass();
        // The first argument is false only when bit 4 is set and bit 0 is clear: 16 & 17 is 16 and
        // gives false, while 17 or 0 give true. When shouldExecute returns false, the group is
        // skipped.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            ProfileScreens.LockableSelectField(this.baseInfos.getTexts().getSmoking(), null, null, false, composer, 0, 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
