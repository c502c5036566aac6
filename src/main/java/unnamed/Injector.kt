package unnamed

import android.content.Context
import com.facebook.appevents.AppEventsLogger

/** The app-wide senders a screen reaches without injection (TodayCardFragment's screen event). */
class Injector {
    object Holder {
        val graph = Injector()
    }

    fun eventSend(): EventSend = EventSend

    /** Screen events for Facebook's app events. */
    object EventSend {
        fun sendFacebook(context: Context?, eventName: String) {
            if (context != null) AppEventsLogger.newLogger(context).logEvent(eventName)
        }
    }
}
