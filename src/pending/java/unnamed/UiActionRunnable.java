/*
 * Runs one of three UI actions chosen by type, with context and payload cast to what that action
 * needs. Type 0 opens the payload URL through BaseWebActivity.openUrl and returns its result. Type
 * 1 toggles notifications in CSCenterActivity's view model, and any other type starts
 * MyProfileActivity. Types 1 and above return Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.norlanor.dorvalia.feature.cscenter.CSCenterActivity;
import com.norlanor.presenter.myprofile.MyProfileActivity;
import com.norlanor.presenter.web.BaseWebActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class UiActionRunnable implements Function0 {
    public final int type;
    public final Context context;
    public final Object payload;

    public UiActionRunnable(int i, Context context, Object obj) {
        this.type = i;
        this.context = context;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return BaseWebActivity.openUrl((BaseWebActivity) this.context, (String) this.payload);
            case 1:
                CSCenterActivity cSCenterActivity = (CSCenterActivity) this.context;
                HostState hostState = (HostState) this.payload;
                int i = CSCenterActivity.$stable;
                CSCenterViewModel cSCenterViewModel = (CSCenterViewModel) cSCenterActivity.viewModel$delegate.getValue();
                // The new value is the opposite of notificationOn in the view model's current UI
                // state.
                boolean isChecked = !((ChatUiState) cSCenterViewModel.uiState.getValue()).notificationOn;
                // The change runs in a coroutine in the view model's scope, so this returns before
                // it finishes, and the host state is set to false immediately.
                BuildersKt.launch(ViewModelKt.getViewModelScope(cSCenterViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleNotificationCoroutine(cSCenterViewModel, isChecked, null));
                hostState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // The payload is only null-checked through getClass, and the activity started does
                // not depend on it.
                Unit unit = Unit.INSTANCE;
                ((ProfileInput) this.payload).getClass();
                Context context = this.context;
                unit.getClass();
                context.startActivity(new Intent(context, (Class<?>) MyProfileActivity.class));
                return unit;
        }
    }
}
