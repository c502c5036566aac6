package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;

import com.google.android.gms.internal.measurement.zzmr;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class DevLoginSingle implements SingleOnSubscribe {

    /**
     * PackageInfo.signingInfo exists only from API level 28, so callers must check the SDK level
     * before calling this.
     */
    public static SigningInfo getSigningInfo(PackageInfo info) {
        return info.signingInfo;
    }

    /**
     * Always throws. It never returns normally.
     */
    public static void throwMeasurementError(String s) throws zzmr {
        throw new zzmr(s);
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        ((RemoteConfigSource.Companion) null).getConfig().getValue(new DevelopmentModeLoginCallback(emitter), DevelopmentModeLogin.class, "development_mode_login_new", true);
    }
}
