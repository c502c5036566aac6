package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.presenter.signup.profile.SignUpProfileActivity;

import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

/**
 * Kind 2 fades out the large card's tutorial mask; the other kinds wait in DispatchingCallbackParts.
 */
public final class DispatchingCallback implements Function1 {
    public final int caseIndex;
    public final Object target;

    public DispatchingCallback(Object target, int caseIndex) {

        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p) {
        Object target = this.target;
        switch (this.caseIndex) {
            case 2:
                LargeUserPhotoCardViewHolder holder = (LargeUserPhotoCardViewHolder)target;
                View view= (View)p;

                // Alpha is reset to 1 so the fade always starts fully visible. The tutorial flag
                // is saved when the fade starts, not when it ends.
                view.setAlpha(1.0f);

                view.animate().alpha(0.0f).withEndAction(new ContentCaptureRunnable(view, 1)).start();
                ((PreferenceManager)holder.getPreferenceLazy().getValue()).putBoolean("is_large_card_tutorial_shown", true);
                break;
            default:
                // Kinds 0, 1 and 3 (sign-up, choice, voice listen) are created by nothing in the app; they wait in
                // DispatchingCallbackParts.
                break;
        }

        return Unit.INSTANCE;

    }
}
