/*
 * Deferred work picked by kind. Kind 0 hands the stored JsResult to
 * AdDetailWebView.WebChromeClientClass.a and returns that result. Any other kind shows loading on
 * a SologramMainActivity, starts its metadata load and returns Unit.
 */
package unnamed;

import android.webkit.JsResult;

import com.norlanor.presenter.sologram.main.SologramMainActivity;
import com.tnkfactory.ad.basic.AdDetailWebView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunner implements Function0 {
    public final Object target;
    public final int kind;
    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return AdDetailWebView.WebChromeClientClass.a((JsResult) target);
            default: {
                int code = SologramMainActivity.DEFAULT_CODE;
                SologramMainActivity sologramMainActivity = (SologramMainActivity) target;
                // The loading flag is raised before the manager is checked or the load starts.
                sologramMainActivity.setLoading(true);
                SologramMetadataManager metadataManager = sologramMainActivity.sologramMetadataManager;
                // An uninitialised manager raises UninitializedPropertyAccessException; throw null
                // only satisfies the compiler.
                if (metadataManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sologramMetadataManager");
                    throw null;
                }
                metadataManager.load(sologramMainActivity);
                return Unit.INSTANCE;
            }
        }
    }
}
