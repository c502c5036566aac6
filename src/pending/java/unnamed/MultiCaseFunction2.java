/*
 * A single Function1 whose behaviour is chosen by the caseIndex fixed at construction. Each case
 * casts target and the argument to the types it expects, so a mismatched pair fails with a
 * ClassCastException when invoked. Any index other than 0 to 5, including negative ones, takes the
 * last branch. Only case 0 returns something other than Unit: it returns an RxJava Single for the
 * caller to subscribe to.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;
import android.os.Build;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.user.VerifyCode;
import com.norlanor.dorvalia.data.entity.voice.ToolbarInfo;
import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity;
import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class MultiCaseFunction2 implements Function1 {
    public final int caseIndex;
    public final Object target;

    public MultiCaseFunction2(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object it) {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        List list = null;
        switch (caseIndex) {
            case 0: {
                LocationInfoProvider locationInfoProvider = (LocationInfoProvider) target;
                Location location = (Location) it;
                location.getClass();
                // From API 33 the Single wraps an emitter that is handed to reverseGeocode. On
                // older releases a callable runs on the io scheduler instead.
                return Build.VERSION.SDK_INT >= 33
                        ? Single.create(emitter ->
                                LocationInfoProvider.reverseGeocode(locationInfoProvider, location, emitter))
                        : Single.fromCallable(new LegacyGeocodeCallable(locationInfoProvider, location)).subscribeOn(Schedulers.io());
            }
            case 1: {
                PhoneVerificationPresenter presenter = (PhoneVerificationPresenter) target;
                BaseModelV2<Object> model = (BaseModelV2<Object>) it;
                // Code 200 returns the phone number and country code to the caller with RESULT_OK
                // (-1) and finishes the activity. Code 408 shows a dialog. Any other code shows
                // the message inline, clears the code input and refreshes the submit state.
                int code = model.getCode();
                PhoneNumberVerificationReceivingActivity view;
                if (code == 200) {
                    view = presenter.view;
                    if (view == null) {
                        // Throws if the lateinit view was never set. Each later check does the
                        // same for its own property, so a missing verifyCode aborts before the
                        // result is set.
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    Intent intent = new Intent();
                    VerifyCode verifyCode = view.verifyCode;
                    if (verifyCode == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("verifyCode");
                        throw null;
                    }

                    intent.putExtra("phone_number", verifyCode.getPhoneNumber());
                    verifyCode = view.verifyCode;
                    if (verifyCode == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("verifyCode");
                        throw null;
                    }

                    intent.putExtra("country_code", verifyCode.getCountryCode());
                    // The result is set before finish so the caller receives the extras.
                    view.setResult(-1, intent);
                    view.finish();
                } else if (code == 408) {
                    view = presenter.view;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    view.showErrorDialog(model.getMessage());
                } else {
                    view = presenter.view;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }

                    view.showErrorMessage(model.getMessage());
                    view = presenter.view;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }

                    view.getBinding().codeInputView.clear();
                    view = presenter.view;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }

                    view.updateSubmitState();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                // Ignores the argument; it clears the query value and turns the progress flag on.
                ProfileSearchViewModel2 viewModel = (ProfileSearchViewModel2) target;
                ((MutableLiveData) viewModel.queryState.getValue()).setValue(null);
                ((MutableLiveData) viewModel.progressState.getValue()).setValue(true);
                return Unit.INSTANCE;
            }
            case 3: {
                Function2 listener = (Function2) target;
                AnimationRunner runner = (AnimationRunner) it;
                // Passes the runner's current value and its velocity, converted by the default
                // converter, to the two-argument listener.
                listener.invoke(((ValueState) runner.valueState).getValue(),
                        VectorConverters.DEFAULT.converter.invoke(runner.velocityVector));
                return Unit.INSTANCE;
            }
            case 4: {
                IntStateHolder state = (IntStateHolder) target;
                MeasuredLayout layout = (MeasuredLayout) it;
                layout.getClass();
                // the lower 32 bits of the packed size
                state.setIntValue((int) (layout.getPackedSize() & 0xffffffffL));
                return Unit.INSTANCE;
            }
            case 5: {
                VoiceChatActivity activity = (VoiceChatActivity) target;
                String text = (String) it;
                // Skips the update when the fragment's context is no longer alive, so a fragment
                // without a live context is not touched.
                if (ActivityUtils.isContextAlive(activity.getFastMatchingFragment().getContext())) {
                    FastMatchingFragment fragment = activity.getFastMatchingFragment();
                    text.getClass();
                    fragment.getClass();
                    FastMatchingFragmentBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.titleText.setText(text);
                }
                return Unit.INSTANCE;
            }
            // A successful response publishes the tab list, or null when it carries no data. A
            // failed response publishes its message to the title instead, leaving the tabs
            // unchanged.
            default: {
                VoiceMessageViewModel viewModel = (VoiceMessageViewModel) target;
                BaseModelV2 model = (BaseModelV2) it;
                if (model.isResponseSuccessful()) {
                    MutableLiveData liveData = viewModel.tabsLiveData;
                    ToolbarInfo info = (ToolbarInfo) model.getData();
                    if (info != null) {
                        list = info.getTabs();
                    }

                    liveData.setValue(list);
                } else {
                    viewModel.titleLiveData.setValue(model.getMessage());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
