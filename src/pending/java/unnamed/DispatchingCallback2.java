/*
 * Acts as one callback type whose behaviour depends on kind, and each case casts target and input
 * to the types it expects. Kind 0 handles a marker-metadata response for the ideal-type screen.
 * Kind 1 applies a smoking option picked during sign-up. Kind 2 stores a host value. Any other
 * kind answers a finished recommendation by fetching choices again. Every case returns
 * EmptyResult.INSTANCE.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.dorvalia.data.entity.marker.MarkerMeta;
import com.norlanor.dorvalia.preference.RegistrationCache;
import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity;
import com.norlanor.presenter.signup.profile.SignUpProfileActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class DispatchingCallback2 implements Function1 {
	/**
	 * Selects the branch in invoke; any value other than 0, 1 or 2 falls to the default branch.
	 */
	public final int kind;
	/**
	 * The class this must have depends on kind, and a mismatch fails with ClassCastException at
	 * the cast.
	 */
	public final Object target;

    public DispatchingCallback2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
	}

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0: {
                MyIdealTypeHolder holder = ((MyIdealTypeHolder) this.target);
                BaseModelV2 response = ((BaseModelV2) input);
                // An unsuccessful response, or one with null data, reports the code and message
                // and hides progress; the success path leaves progress untouched here.
                if (!response.isResponseSuccessful() || response.getData() == null) {
                    holder.handleError(response.getCode(), response.getMessage());
                    holder.progress.hide();
                } else {
                    MarkerMeta data = ((MarkerMeta) response.getData());
                    if (data != null) {
                        MyIdealTypeActivity activity = holder.view;

                        // view is handled as a late-initialised property, so reading it before it
                        // is assigned throws an UninitializedPropertyAccessException instead of
                        // dereferencing null.
                        if(activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                        }
                        activity.showPoints(data.getPoints());
                    }
                }

                return EmptyResult.INSTANCE;
            }
            case 1: {
                SignUpProfileActivity activity = ((SignUpProfileActivity) this.target);
                int optionIndex = ((Integer) input).intValue();
                int defaultState = SignUpProfileActivity.DEFAULT_STATE;
                ProfileState viewModel = activity.getViewModel();
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);

                // The selection task runs on the view model's scope, so its lifetime follows the
                // view model rather than the activity.
                OptionSelectedTask state = new OptionSelectedTask(optionIndex, viewModel, null);
                BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, state);

                PreferenceManager prefs = activity.preferenceManager;
                RegistrationCache cache = RegistrationCache.copy(prefs.getRegistrationCache(), null, null,
                        null, null, null, 536870911);

                defaultState = SignUpProfileActivity.DEFAULT_STATE;
                cache.setSmoking(optionIndex);
                EmptyResult result = EmptyResult.INSTANCE;
                prefs.setRegistrationCache(cache);

                // optionIndex is used both as the stored smoking value and as an index into the
                // option labels, so it must be a valid index there or get throws.
                activity.getBinding().smokingInput.setValue(activity.getOptions().labels.get(optionIndex));
                activity.getBinding().smokingInput.clearFocus();
                activity.getBinding().nextInput.requestFocus();
                activity.focusWithSoftKeyboard(activity.getBinding().keyboardTarget);

                return EmptyResult.INSTANCE;
            }
            case 2: {
                ((HostState) this.target).setValue((HostModel.Value) input);
                return EmptyResult.INSTANCE;
            }
            default: {
                ChoiceViewModel viewModel = ((ChoiceViewModel) this.target);
                ((Choice.RecommendDone) input).getClass();
                ChoiceViewModel.fetchChoice(viewModel, new ActionDispatcher(viewModel, 1), 1);

                return EmptyResult.INSTANCE;
            }
        }
    }
}
