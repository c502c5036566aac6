package unnamed;

import com.norlanor.presenter.main.MainActivity;

public abstract class BaseMainActivity extends BaseActivity {
    public boolean injected;

    /**
     * Injection runs when the context becomes available (BaseComponentActivity calls inject then).
     */
    public BaseMainActivity() {
        this.injected = false;
    }

    @Override
    public final void inject() {
        // Guards against injecting twice.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) this);
    }
}
