/*
 * Function1 whose first, second and argument mean different things per kind: kind 0 records and
 * submits a profile score, any other kind launches a VoiceRepository task.
 */
package unnamed;

import android.os.Bundle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EventActionHandler implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public EventActionHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                AnalyticsEventLogger logger = (AnalyticsEventLogger) first;
                ProfileViewModel profileViewModel = (ProfileViewModel) second;
                // The argument is the chosen score; for 4 the bundle gets score "4",
                // other_profile_score_popup is logged, then the view model rates with 4 and true,
                // in that order.
                int intValue = ((Integer) obj).intValue();
                Bundle bundle = new Bundle();
                bundle.putString("score", String.valueOf(intValue));
                Unit unit = Unit.INSTANCE;
                logger.logEvent("other_profile_score_popup", bundle);
                profileViewModel.rate(intValue, true);
                return Unit.INSTANCE;
            default:
                // The argument is ignored; the task is launched in first's scope with an empty
                // context, and a new dispose result is returned instead of Unit.
                CoroutineScope2 scope = (CoroutineScope2) first;
                VoiceRepository voiceRepository = (VoiceRepository) second;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, LaunchMode.UNDISPATCHED, new VoiceRepository$LaunchTask(voiceRepository, null));
                return new VoiceRepository$DisposeResult();
        }
    }
}
