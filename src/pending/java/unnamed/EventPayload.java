/*
 * Builds the common header of an analytics event when constructed with a timestamp. It copies the
 * opt-out flag and the SDK fields from shared static holders, fixes the platform, build and
 * protocol strings, and records a first-install time kept in a preference store. It then derives a
 * verifier by hashing the app id, a device identifier, the timestamp and a stored secret.
 */
package unnamed;

import android.content.SharedPreferences;

public final class EventPayload {

    /**
     * Hash set by the constructor; it stays the empty string when any step of computing it throws.
     */
    public String verifier;

    public final EventAttributes store;
    public Boolean optOut;
    public Long installTime;

    public final String eventType;
    public String platform;
    public String sdkName;
    public String sdkVersion;
    public String version;
    public String buildHash;
    public String protocolVersion;

    public EventPayload(long timestamp) {
        this.store = new EventAttributes();
        this.verifier = null;
        this.optOut = null;
        this.installTime = null;
        this.platform = null;
        this.sdkName = null;
        this.sdkVersion = null;
        this.version = null;
        this.buildHash = null;
        this.protocolVersion = null;
        this.eventType = "event";
        this.optOut = SdkCore.optOut;
        PreferenceStore b = AppInfo.store;
        // A missing store reads as 0, which is handled the same as having no saved install time.
        long c = b != null ? b.getLong("pref_installed") : 0L;
        // With no saved install time, the current time is used and written back, so later payloads
        // reuse it; without a store nothing is written.
        if (c == 0) {
            c = System.currentTimeMillis();
            if (b != null) {
                b.putLong(c, "pref_installed");
            }
        }
        this.installTime = c;
        this.platform = "native";
        this.sdkName = DeviceInfo.sdkName;
        this.sdkVersion = DeviceInfo.sdkVersion;
        this.version = "14.4.0";
        this.buildHash = "87cfac3";
        this.protocolVersion = "1.2.4";
        String str = "";
        try {
            SharedPreferences sharedPreferences = PrefsHolder.preferences;
            // A missing preferences object or a missing key both give an empty app id.
            String string = sharedPreferences != null ? sharedPreferences.getString("pref_app_id", "") : "";
            String str2 = string == null ? "" : string;
            // Prefer the primary id; the fallback id is only used when permitted.
            String deviceId = (DeviceInfo.primaryId.length() > 0 ? 1 : 0) != 0 ? DeviceInfo.primaryId : (DeviceInfo.isFallbackPermitted() || !DeviceInfo.isTrackingLimited()) && DeviceInfo.fallbackId.length() > 0 ? DeviceInfo.fallbackId : null;
            if (deviceId == null) {
                SdkCore.logError("Error -- no valid device identifier");
            }
            SharedPreferences sharedPreferences2 = PrefsHolder.preferences;
            String string2 = sharedPreferences2 != null ? sharedPreferences2.getString("pref_secret", "") : "";
            String str3 = string2 != null ? string2 : "";
            // The parts are joined with ':' in the order app id, device id, timestamp, secret, so
            // timestamp 1000 gives appId:deviceId:1000:secret before hashing.
            String hash = Hashing.digest(str2 + ":" + deviceId + ":" + timestamp + ":" + str3);
            str = hash;
        } catch (Exception e) {
            SdkCore.logError("Error in computing verifier value -- " + e.getMessage());
        }
        this.verifier = str;
    }
}
