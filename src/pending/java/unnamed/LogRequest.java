/*
 * Abstract shape of a log upload request; the Firebase encoder annotation writes the event list
 * under the name logEvent instead of the getter's name.
 */
package unnamed;

import com.google.firebase.encoders.annotations.Encodable;

import java.util.List;

public abstract class LogRequest {

    public abstract DeviceInfo getDeviceInfo();

    @Encodable.Field(name = "logEvent")
    public abstract List<AbstractDataRecord> getLogEvents();

    public abstract Integer getSdkVersion();

    public abstract String getSessionId();

    public abstract LogSource getLogSource();

    public abstract long getStartTimeMicros();

    public abstract long getEndTimeMicros();
}
