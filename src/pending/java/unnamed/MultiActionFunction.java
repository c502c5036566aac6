/*
 * Packs five one-argument callbacks into one Function1, chosen by kind. Each callback casts target
 * and param to its own types and returns Unit.INSTANCE. Kind 0 shows a remaining time, and kind 1
 * applies a location picked on the sign-up profile screen. Kind 2 shows a message in an alert
 * dialog, and kind 3 stores the next page token of a choice history. Any other kind starts a fade
 * on a home card.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.app.AlertDialog;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.dorvalia.preference.RegistrationCache;
import com.norlanor.presenter.signup.profile.SignUpProfileActivity;

import io.reactivex.disposables.Disposable;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MultiActionFunction implements Function1 {
    public final int kind;
    public final Object target;

    public MultiActionFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param) {
        int zeroKind = this.kind;
        Object localObj = target;

        Unit unit;

        switch (zeroKind) {

            case 0 : {
                RemainTimeUpdater localBr = (RemainTimeUpdater) localObj;
                long remain = (Long) param;

                // The Long param is unboxed, so a null param throws NullPointerException.
                localBr.view.setRemainTime(remain);
                unit = Unit.INSTANCE;

                return unit;
            }

            case 1 : {
                SignUpProfileActivity activity = (SignUpProfileActivity) localObj;
                Integer location = (Integer) param;
                int position = location;

                // Receives the position of the location picked in the dialog
                int LOCATION_SELECTED = SignUpProfileActivity.DEFAULT_STATE;
                ProfileState sharedViewModel = activity.getViewModel();

                // The view-model update runs in a coroutine on the view-model scope, so it may
                // finish after the cache save and field updates below.
                BuildersKt.launch(ViewModelKt.getViewModelScope(sharedViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateLocationContinuation(position, sharedViewModel, null));

                // Save the selected location in the registration cache
                PreferenceManager preferenceManager = activity.preferenceManager;
                RegistrationCache cache = preferenceManager.getRegistrationCache();
                // The copy returned by copyWithDefaults is what gets the picked location and is
                // saved.
                RegistrationCache copied = RegistrationCache.copyWithDefaults(cache, null, null, null, null, null, 536870911);
                int newLocation = SignUpProfileActivity.DEFAULT_STATE;

                copied.setLocation(location);
                unit = Unit.INSTANCE;
                preferenceManager.saveRegistrationCache(copied);

                // The picked position indexes the options' labels to get the text shown in the
                // location field.
                String locationName = (String) activity.getOptions().labels.get(position);
                activity.getBinding().locationInput.setValue(locationName);

                // Focus leaves the location field, and the last call below puts focus and the soft
                // keyboard on the nickname input.
                activity.getBinding().locationInput.clearFocus();
                activity.getBinding().birthdayInput.requestFocus();

                activity.focusWithSoftKeyboard(activity.getBinding().nicknameInput);

                return unit;
            }

            case 2: {
                AlertMessageFragment localToc = (AlertMessageFragment) localObj;
                String alertMessage = (String) param;

                Context localCtx = localToc.requireContext();
                AlertDialog.Builder localAlert = new AlertDialog.Builder(localCtx);

                // The dialog has only a message and one positive button labeled with the confirm
                // string; a click on it goes to a DismissClickListener.
                localAlert.setMessage(alertMessage);

                Resources localRes = localToc.getResources();
                String removeAccount = localRes.getString(com.DorvaLia.R.string.confirm);
                DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) new DismissClickListener();

                localAlert.setPositiveButton(removeAccount, onClickListener);

                AlertDialog alertDialog = localAlert.create();
                alertDialog.show();
                unit = Unit.INSTANCE;

                return unit;
            }

            case 3 : {
                ChoiceViewModel choiceVewModel = (ChoiceViewModel) localObj;
                BaseModelV2 baseModel = (BaseModelV2) param;

                Choice.ChoiceHistory localData = (Choice.ChoiceHistory)baseModel.getData();
                // The stored token changes only when both the history data and its next token are
                // non-null; otherwise the previous token stays.
                if (localData != null) {
                    String nextToken = localData.getNextToken();
                    if (nextToken != null)
                        choiceVewModel.token = nextToken;
                }
                unit = Unit.INSTANCE;

                return unit;
            }

            default : {
                HomeCardViewHolder homeCardViewHolder = (HomeCardViewHolder) localObj;

                Disposable disposable = (Disposable) param;

                ViewPropertyAnimator localAnim = homeCardViewHolder.viewHolder.fadeView.animate();
                // alphaBy adds to the current alpha, so a view at 0 ends at 1 over the 200 ms
                // duration. A ViewPropertyAnimator starts on its own without a start call, and
                // FadeStartAction runs with the holder when it begins.
                localAnim.alphaBy(1.0F);
                localAnim = localAnim.setDuration(200L);
                localAnim = localAnim.withStartAction((Runnable) new FadeStartAction(homeCardViewHolder));

                return Unit.INSTANCE;
            }
        }
    }
}
