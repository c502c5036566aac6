/*
 * A Single source that, on each subscribe, asks the remote config reader for the
 * "development_mode_login_new" entry as a DevelopmentModeLogin and hands the emitter to the
 * callback that completes it; two static helpers sit alongside.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;

import java.io.IOException;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class DevLoginSingle implements SingleOnSubscribe {

    public static SigningInfo getSigningInfo(PackageInfo info) {
        return info.signingInfo;
    }

    public static void throwMeasurementError(String s) throws IOException {
        throw new IOException(s);
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        RemoteConfigReader.getInstance().read(new DevelopmentModeLoginCallback(emitter), DevelopmentModeLogin.class, "development_mode_login_new", true);
    }
}
