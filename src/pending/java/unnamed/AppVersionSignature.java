/*
 * Builds a cache key from two parts: an app version key that is shared per package, and the
 * night-mode bits of the current UI mode. obtain looks up the version key in the shared
 * VersionKeyCache map or creates and stores one. The digest, equals and hashCode all combine both
 * parts, so the same app version gives a different key in light mode and in dark mode.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AppVersionSignature implements Key2 {
    public final int uiMode;
    public final Key2 signature;

    /**
     * The first argument is stored as given. obtain always passes it already masked; for example,
     * a uiMode of 0x21 (night, normal type) becomes 0x21 & 48 = 0x20.
     */
    public AppVersionSignature(int i, Key2 key2) {
        this.uiMode = i;
        this.signature = key2;
    }

    public static AppVersionSignature obtain(Context context) {
        ConcurrentHashMap concurrentHashMap = VersionKeyCache.keysByPackage;
        String packageName = context.getPackageName();
        ConcurrentHashMap concurrentHashMap2 = VersionKeyCache.keysByPackage;
        Key2 key2 = (Key2) concurrentHashMap2.get(packageName);
        // A cache miss happens the first time a package is seen while the map holds no key for it.
        if (key2 == null) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            }
            // If the package info cannot be read, a random UUID is used as the version. Once
            // stored in the map, that value stays the same for later calls, but it differs every
            // time the map starts empty.
            String valueOf = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            VersionKey versionKey = new VersionKey(valueOf);
            // putIfAbsent makes concurrent callers share whichever key was stored first. A losing
            // thread drops its own VersionKey and uses the winner's.
            key2 = (Key2) concurrentHashMap2.putIfAbsent(packageName, versionKey);
            if (key2 == null) {
                key2 = versionKey;
            }
        }
        // keep only the night-mode bits of the UI mode
        return new AppVersionSignature(context.getResources().getConfiguration().uiMode & 48, key2);
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.signature.updateDigest(messageDigest);
        // The mode is written after the signature as four big-endian bytes, so mode 32 adds 00 00
        // 00 20. Swapping the two updates would change every digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AppVersionSignature) {
            AppVersionSignature appVersionSignature = (AppVersionSignature) obj;
            // Both the masked mode and the version key must match, so only an exact
            // AppVersionSignature instance can be equal.
            if (this.uiMode == appVersionSignature.uiMode && this.signature.equals(appVersionSignature.signature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return HashUtil.hash(this.uiMode, this.signature);
    }
}
