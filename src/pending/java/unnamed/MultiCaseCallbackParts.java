/*
 * Holds three further callback bodies selected by caseIndex, each casting captured and value to
 * its own types. Case 1 passes a store notification history to a continuation. Case 2 shows a
 * not-enough-candy response using a fragment's context. Every other index sets a semantics state
 * description.
 */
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
import kotlin.jvm.internal.Intrinsics;

/** MultiCaseCallback's cases 1, 2 and default; nothing creates them and they use what the tree lacks. */
final class MultiCaseCallbackParts {
    static Object invoke(Object captured, Object value, int caseIndex) {
        switch (caseIndex) {
            case 1: {
                LoadResultContinuation continuation = (LoadResultContinuation) captured;
                BaseModelV2 response = (SologramEntity.StoreNotificationsParent) value;

                SologramEntity.StoreNotifications data = (SologramEntity.StoreNotifications) response.getData();
                // The continuation is resumed only when data is present and the history has
                // entries; for null data or an empty list, resumeWithList is not called.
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
                
                
                if (response != null) {
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // when the callback runs.
                    Context context = fragment.requireContext();
                    CandyNotEnoughExceptionExtKt.show(response, context);
                    
                }
                return Unit.INSTANCE;
            }
            default: {
                String message = (String) captured;
                SemanticsBuilder semantics = (SemanticsBuilder) value;
                // captured supplies the description text.
                semantics.set(SemanticsKeys.STATE_DESCRIPTION, message);
                return Unit.INSTANCE;
            }
        }
    }
}
