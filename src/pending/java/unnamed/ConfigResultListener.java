/*
 * Task listener whose single target serves two roles. On failure the target is treated as an
 * RxJava SingleEmitter and receives the exception through tryOnError. On success it is treated as
 * a RemoteConfigManager and passed, with the Boolean result, to RemoteConfigManager.b.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

import io.reactivex.SingleEmitter;

public final class ConfigResultListener implements OnFailureListener, OnSuccessListener {
    public final Object target;

    public ConfigResultListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void onFailure(Exception exc) {
        ((SingleEmitter) this.target).tryOnError(exc);
    }

    @Override
    public void onSuccess(Object obj) {
        RemoteConfigManager.b((RemoteConfigManager) this.target, (Boolean) obj);
    }
}
