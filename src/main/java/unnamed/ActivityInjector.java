/*
 * Injects dependencies into the activity once, when its context first becomes available, through
 * the generated component's injectMyIdealTypeActivity. The cast in that call requires the held
 * activity to be a MyIdealTypeActivity.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity;

public final class ActivityInjector implements OnContextAvailableListener {
    public final InjectableAppCompatActivity activity;

    public ActivityInjector(InjectableAppCompatActivity injectableAppCompatActivity) {
        this.activity = injectableAppCompatActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableAppCompatActivity injectableAppCompatActivity = this.activity;
        // The flag is set before the inject call, so a repeated context callback finds it true and
        // does nothing, and the activity is never injected twice.
        if (!injectableAppCompatActivity.injected) {
            injectableAppCompatActivity.injected = true;
            ((ActivityComponent) injectableAppCompatActivity.generatedComponent()).injectMyIdealTypeActivity((MyIdealTypeActivity) injectableAppCompatActivity);
        }
    }
}
