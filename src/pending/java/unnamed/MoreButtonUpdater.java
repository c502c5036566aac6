/*
 * Two-mode Function1 chosen by kind. Kind 0 receives a focus state for a video card and calls the
 * callback with an empty string when the card is focused and its clearOnFocus flag is set. Any
 * other kind receives an Rx Notification holding remaining seconds. It stores that value on the
 * MoreButton's countdown and calls the callback with the seconds formatted as hours, minutes and
 * seconds through a string resource.
 */
package unnamed;

import com.norlanor.presenter.live.view.MoreButton;

import io.reactivex.Notification;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MoreButtonUpdater implements Function1 {
    public final int kind;
    public final Object target;
    public final Function1 callback;

    public MoreButtonUpdater(int kind, Function1 callback, Object target) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        String text = "";
        Function1 callback = this.callback;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    VideoCardView cardView = (VideoCardView) target;
                    FocusAware focusAware = (FocusAware) p1;
                    focusAware.getClass();
                    if (focusAware.isFocused() && cardView.clearOnFocus) {
                        callback.invoke("");
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    MoreButton button = (MoreButton) target;
                    Notification notification = (Notification) p1;
                    MoreButton.Countdown countdown = button.countdown;
                    // A notification without a value, such as an error or completion, counts as
                    // zero seconds, both here and for the text below.
                    Long value = (Long) notification.getValue();
                    long seconds = 0L;
                    countdown.remainingSeconds = value != null ? value.longValue() : 0L;
                    String template = button.getContext().getString(com.DorvaLia.R.string.more_button_next_update);
                    template.getClass();
                    Long value2 = (Long) notification.getValue();
                    if (value2 != null) {
                        seconds = value2;
                    }
                    try {
                        Object[] args = new Object[3];
                        // The template gets three longs. For example, 3725 seconds gives 3725 /
                        // 3600 = 1 hour, remainder 125, then 125 / 60 = 2 minutes and 125 % 60 = 5
                        // seconds.
                        long hours = seconds / 3600L;
                        long rest = seconds % 3600L;
                        long minutes = rest / 60L;
                        long secs = rest % 60L;
                        args[0] = hours;
                        args[1] = minutes;
                        args[2] = secs;
                        text = String.format(template, Arrays.copyOf(args, 3));
                    } catch (Exception e) {
                        // the text stays empty when formatting fails
                    }
                    callback.invoke(text);
                    return Unit.INSTANCE;
                }
        }
    }
}
