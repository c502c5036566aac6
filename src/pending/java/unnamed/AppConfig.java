/*
 * Holds app and SDK identification values, copied once at construction from saved preferences and
 * from static fields of SdkSource and AppInfo. Later changes to those sources do not update an
 * existing instance.
 */
package unnamed;

import android.content.SharedPreferences;

public final class AppConfig {

    public final SessionHolder cacheStore;
    public String appId = null;
    public String sourceName = null;
    public String sourceVersion = null;
    public String region = null;
    public String locale = null;
    public String buildNumber = null;
    public String channel = null;
    public String flavor = null;

    public AppConfig() {
        SessionHolder sessionHolder = new SessionHolder();
        this.appId = null;
        this.sourceName = null;
        this.sourceVersion = null;
        this.region = null;
        this.locale = null;
        this.buildNumber = null;
        this.channel = null;
        this.flavor = null;
        this.cacheStore = sessionHolder;
        SharedPreferences sharedPreferences = AddressFormatter.preferences;
        String str = "";
        // appId falls back to the empty string when preferences are unset or return null for the
        // key, so it is never null after construction.
        if (sharedPreferences != null && (str = sharedPreferences.getString("pref_app_id", "")) == null) {
            str = "";
        }
        this.appId = str;
        this.sourceName = SdkSource.name;
        this.sourceVersion = SdkSource.version;
        this.region = AppInfo.appVersion;
        this.locale = AppInfo.packageName;
        String versionName = AppInfo.versionName;
        Integer versionCode = AppInfo.versionCode;
        // The version code becomes decimal text, e.g. 42 gives "42"; with no version code
        // buildNumber stays null.
        this.buildNumber = versionCode != null ? versionCode.toString() : null;
        this.channel = AppInfo.cachedKey;
        this.flavor = AppInfo.category;
    }
}
