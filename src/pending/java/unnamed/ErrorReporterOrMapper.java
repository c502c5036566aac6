/*
 * One callback class with two behaviours chosen by mode. Mode 0 prints a Throwable and records it
 * with Firebase Crashlytics. Any other mode rebuilds a ShadowStyle from a saved three-element
 * list.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorReporterOrMapper implements Function1 {
    public final int mode;

    public ErrorReporterOrMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Throwable error = (Throwable) obj;
                error.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(error);
                return Unit.INSTANCE;
            default:
                // The list layout is: index 0 holds the color (Boolean.FALSE or an Integer), index
                // 1 holds the saved timestamp event, and index 2 holds the Float blur radius.
                List list = (List) obj;
                Object savedColor = list.get(0);
                ColorValue colorValue;
                if (savedColor != null) {
                    // A stored false stands for the unset color
                    if (EqualityUtil.areEqual(savedColor, Boolean.FALSE)) {
                        colorValue = new ColorValue(ColorValue.UNSET);
                    } else {
                        colorValue = new ColorValue(ColorConnector.fromInt((Integer) savedColor));
                    }
                } else {
                    colorValue = null;
                }
                // getClass() throws NullPointerException when index 0 held null, so a saved color
                // is required.
                colorValue.getClass();
                long color = colorValue.value;
                Object savedEvent = list.get(1);
                TimestampEvent timestampEvent;
                if (savedEvent != null) {
                    // The timestamp event is restored through the shared timestamp-event saver.
                    timestampEvent = (TimestampEvent) StateSavers.timestampEventSaver.restore.invoke(savedEvent);
                } else {
                    timestampEvent = null;
                }
                // A null saved event fails here, just as a null color does above.
                timestampEvent.getClass();
                long timestamp = timestampEvent.timestamp;
                Float blurRadius = (Float) list.get(2);
                // A null blur radius also throws before any ShadowStyle is built.
                blurRadius.getClass();
                return new ShadowStyle(color, timestamp, blurRadius.floatValue());
        }
    }
}
