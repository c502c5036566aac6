package unnamed;

import androidx.compose.ui.Modifier;

import com.norlanor.presenter.together.friends.TogetherFriendsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TogetherFriendsContent implements Function2 {
    public final TogetherFriendsActivity activity;
    public final HostState hostState;

    public TogetherFriendsContent(HostState hostState, TogetherFriendsActivity togetherFriendsActivity) {
        this.activity = togetherFriendsActivity;
        this.hostState = hostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        int i = TogetherFriendsActivity.DEFAULT_VALUE;
        // The body runs only when composer.shouldExecute accepts it. The second argument is false only when
        // the two low flag bits equal 2, e.g. flags 2 or 6; otherwise composer.skipToGroupEnd() is called.
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            Modifier modifierHorizontalFillSize = FillModifiers.horizontalFillSize(Modifier.Companion, 1.0f);
            TogetherFriendsActivity togetherFriendsActivity = this.activity;
            boolean zChanged = composer.changedInstance(togetherFriendsActivity);
            Object objRememberedValue = composer.rememberedValue();
            boolean z = zChanged || objRememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty();
            HostState hostState = this.hostState;
            // A new FriendsClickLambda is built only when composer.changedInstance(activity) is true or the
            // stored value is the a_2.a marker. hostState is not part of this check, so a new
            // hostState alone reuses the old lambda.
            if (z) {
                objRememberedValue = new FriendsClickLambda(1, togetherFriendsActivity, hostState);
                composer.updateRememberedValue(objRememberedValue);
            }
            MenuItemKt.MenuItemWithLabel((Function0) objRememberedValue, modifierHorizontalFillSize, false, false, false, null, null, null, null, null, null, null, "\ub124", 0.0f, false, null, null, 0.0f, 0L, 0L, 0L, 0L, composer, 48, 3072, 0, 16769020);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
