/*
 * Ignores the tick value and recomputes the owner's remaining-time text from the timer's total and
 * elapsed values. MutableLiveData.setValue must run on the main thread, so ticks must arrive
 * there.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;

public final class TimerTickHandler implements Function1 {
    public final TimerViewModel owner;

    public TimerTickHandler(TimerViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object tick) {
        TimerViewModel owner = this.owner;
        MutableLiveData<String> remainingText = owner.remainingText;
        CountdownTimer timer = owner.timer;
        // Clamped at zero: total 60 with elapsed 61 shows 0, not -1.
        remainingText.setValue(TimerViewModel.formatTime(Math.max(timer.getTotal() - timer.getElapsed(), 0)));
        return Unit.INSTANCE;
    }
}
