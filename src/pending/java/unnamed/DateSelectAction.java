package unnamed;

import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;

import java.time.LocalDate;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * selector 0 renders the dialog screen, 1 sets the day of a held LocalDate, and any other value
 * handles a voice chat request code.
 */
public final class DateSelectAction implements Function2 {
    public final int selector;
    public final Object target;

    public DateSelectAction(DialogNavigator dialogNavigator, int i) {
        // this overload always selects the first case, whatever i is
        this.selector = 0;
        this.target = dialogNavigator;
    }

    public DateSelectAction(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                DialogNavigator dialogNavigator = (DialogNavigator) obj3;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                DialogScreen.render(dialogNavigator, composer, Compose.changedFlags(1));
                return Unit.INSTANCE;
            case 1:
                HostState hostState = (HostState) obj3;
                ((Number) obj).intValue();
                int intValue = ((Number) obj2).intValue();
                // withDayOfMonth throws DateTimeException for a day the month lacks, e.g. 31 in
                // April. The first int is ignored.
                LocalDate date = ((LocalDate) hostState.getValue()).withDayOfMonth(intValue);
                hostState.setValue(date);
                return Unit.INSTANCE;
            default:
                VoiceChatActivity voiceChatActivity = (VoiceChatActivity) obj3;
                int intValue2 = ((Number) obj).intValue();
                PendingActionQueue.ReadOnlyIntMap readOnlyIntMap = (PendingActionQueue.ReadOnlyIntMap) obj2;
                int i2 = VoiceChatActivity.DEFAULT_VALUE;
                Objects.requireNonNull(readOnlyIntMap);
                // Only code 1001 acts. If all values are zero, matching starts; otherwise the
                // authority dialog shows. A null map throws first.
                if (intValue2 == 1001) {
                    if (readOnlyIntMap.allValuesZero()) {
                        voiceChatActivity.getViewModel().startMatching(voiceChatActivity.isFastMatching);
                    } else {
                        voiceChatActivity.showStatusDialog(VoiceChatQuitDialog.DialogType.TYPE_AUTHORITY);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
