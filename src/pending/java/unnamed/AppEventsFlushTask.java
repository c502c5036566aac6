/*
 * Runnable with no state whose run calls the static companion method a on AppEventsLoggerImpl.
 */
package unnamed;

import com.facebook.appevents.AppEventsLoggerImpl;

public final class AppEventsFlushTask implements Runnable {

    @Override
    public final void run() {
        AppEventsLoggerImpl.Companion.a();
    }

}
