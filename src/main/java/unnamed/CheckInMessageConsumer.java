/*
 * RxJava consumer whose behaviour is chosen by a case number fixed at construction. Case 0 appends
 * a result's extra messages to a check-in message activity, and any other case forwards the value
 * to a callback.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.checkin.CheckInMessageMore;
import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity;

import io.reactivex.functions.Consumer;

public final class CheckInMessageConsumer implements Consumer {
    public final int caseId;
    public final Object target;

    public CheckInMessageConsumer(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Any nonzero case id treats the target as a ValueCallback, so the target's type must
        // match the case or the cast fails.
        if (this.caseId != 0) {
            ((ValueCallback) this.target).invoke(obj);
            return;
        }
        // Case 0 expects a CheckInMessageActivity target and a CheckInMessageMore value.
        CheckInMessageActivity checkInMessageActivity = (CheckInMessageActivity) this.target;
        CheckInMessageMore checkInMessageMore = (CheckInMessageMore) obj;
        checkInMessageActivity.addSendMessages(checkInMessageMore.getMoreMessages());
    }
}
