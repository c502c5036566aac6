/*
 * Activity base that injects members into ProfilePreviewActivity at most once, guarded by the
 * injected flag; the cast requires that subclass.
 */
package unnamed;

import com.norlanor.presenter.profile.ProfilePreviewActivity;

public abstract class ProfilePreviewActivityBase extends BaseComponentActivity {
    /**
     * 이 액티비티에 주입이 이미 되었는지 나타냅니다.
     **/
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((ProfilePreviewActivityInjector) generatedComponent()).injectProfilePreviewActivity((ProfilePreviewActivity) this);
        }
    }
}
