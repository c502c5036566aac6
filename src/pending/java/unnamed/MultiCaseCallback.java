package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.norlanor.dorvalia.data.entity.BaseModel;
import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import com.norlanor.presenter.setting.SettingAppFunctionActivity;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Response handler selected by caseIndex. captured and value must have the types that case casts
 * to.
 */
public final class MultiCaseCallback implements Function1 {
    public final Object captured;
    public final int caseIndex;

    public MultiCaseCallback(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            case 0: {
                SettingAppFunctionActivity activity = (SettingAppFunctionActivity) captured;
                BaseModel token = (BaseModel) value;

                SettingAppFunctionBinding binding = activity.binding;
                // A null binding ends in an uninitialized-property error instead of continuing.
                if (binding == null) {
                    KotlinChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                // The switch is re-enabled whether or not the request succeeded. Failure only adds
                // a toast.
                binding.secondSwitch.setEnabled(true);
                if(!token.isSuccessful()){
                    activity.toast(activity.getString(com.DorvaLia.R.string.Fail_to_setting_change));
                    
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LoadResultContinuation continuation = (LoadResultContinuation) captured;
                BaseModelV2 response = (SologramEntity.StoreNotificationsParent) value;

                SologramEntity.StoreNotifications data = (SologramEntity.StoreNotifications) response.getData();
                // The continuation is resumed only when data is present and history is non-empty.
                if (data != null) {
                    if (!data.getHistory().isEmpty()){
                        
                        continuation.resumeWithList((List<?>) data.getHistory());
                    }
                    
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Fragment fragment = (ExecuteMainLandingFragment) captured;
                CandyNotEnoughResponse response = (CandyNotEnoughResponse) value;
                
                
                // A null response shows nothing.
                if (response != null) {
                    Context context = fragment.requireContext();
                    CandyNotEnoughExceptionExtKt.show(response, context);
                    
                }
                return Unit.INSTANCE;
            }
            // Any other index sets the captured string as the semantics state description.
            default: {
                String message = (String) captured;
                SemanticsBuilder semantics = (SemanticsBuilder) value;
                semantics.set(SemanticsKeys.STATE_DESCRIPTION, message);
                return Unit.INSTANCE;
            }
        }
    }
}
