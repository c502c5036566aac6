/*
 * Callback whose kind picks one of four handlers. They cover a countdown tick that updates a
 * remaining-time label, a user-card tap that opens a profile, a load error on the reaction notice
 * board, and a signup nickname result that logs analytics. The target stored at construction must
 * match the type that its kind casts to.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import com.norlanor.presenter.choice.view.waiting.ChoiceWaitingRemainTimeView;
import com.norlanor.presenter.signup.profile.SignUpProfileActivity;
import com.norlanor.presenter.sologram.main.feed.reaction.history.notice.ReactionNoticeBoardActivity;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MultiActionHandler2 implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * Always kind 1; only the view holder is kept.
     */
    public MultiActionHandler2(UserCardAdapter adapter, UserCardAdapter.UserCardViewHolder userCardViewHolder) {
        this.kind = 1;
        this.target = userCardViewHolder;
    }

    /**
     * The kind is taken as given: 0, 2 and any other value select the remaining branches. The
     * callback must be the view or activity type that the chosen branch expects.
     */
    public MultiActionHandler2(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ChoiceWaitingRemainTimeView vcView = (ChoiceWaitingRemainTimeView) target;
                Long millis = (Long) p1;
                MultiActionFunction multiActionFunction = vcView.onTick;
                // The tick listener is optional, and the label below is updated even without one.
                if (multiActionFunction != null) {
                    millis.getClass();
                    multiActionFunction.invoke(millis);
                }

                Object[] args = new Object[3];
                millis.getClass();
                long longValue = millis;
                // Splits the millis into hours, minutes and seconds, which fill the format's three
                // slots in that order.
                RemainTime.Duration duration = new RemainTime.Duration(longValue);
                TextView timeText = vcView.binding.remainTimeText;
                String format = vcView.hourMinuteFormat;
                args[0] = duration.hours;
                args[1] = duration.minutes;
                args[2] = duration.seconds;
                // copyOf with the same length passes the three values to the format as varargs.
                timeText.setText(String.format(format, Arrays.copyOf(args, 3)));
                return Unit.INSTANCE;
            }
            case 1: {
                UserCardAdapter.UserCardViewHolder holder = (UserCardAdapter.UserCardViewHolder) target;
                int idx = (Integer) p1;
                Context context = holder.binding.image.getContext();
                context.getClass();
                UserCardAdapter.openMarkerProfile(idx, context);
                return Unit.INSTANCE;
            }
            case 2: {
                ReactionNoticeBoardActivity activity = (ReactionNoticeBoardActivity) target;
                Throwable error = (Throwable) p1;
                int marker = ReactionNoticeBoardActivity.classMarker;
                error.getClass();
                activity.hideProgress();
                // On error the progress is hidden and loadState is set to -2 before
                // updateListState runs, so the recomputed state sees the new value.
                activity.loadState.set(-2);
                activity.updateListState();
                return Unit.INSTANCE;
            }
            default: {
                SignUpProfileActivity activity = (SignUpProfileActivity) target;
                boolean isValidationError = (Boolean) p1;
                int marker = SignUpProfileActivity.classMarker;
                // Only a false flag logs an event; for example, a gender label of X gives the
                // event name signup_X_nickname.
                if (!isValidationError) {
                    AnalyticsLogger.logEventName("signup_" + ((ProfileState) activity.getViewModel().form.data.getValue()).getGenderLabel() + "_nickname");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
