/*
 * Lets a socket On.Handle cancel a java.util.Timer: destroy calls Timer.cancel on the timer given
 * at construction.
 */
package unnamed;

import io.socket.client.On;
import java.util.Timer;

public final class TimerDisposer implements On.Handle {
    public final Timer timer;

    public TimerDisposer(Timer receiver) {
        this.timer = (Timer) receiver;
    }

    @Override
    public final void destroy() {
        timer.cancel();
    }

}
