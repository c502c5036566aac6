/*
 * Context-available listener that marks the activity as injected the first time it runs and
 * fetches its generated CommunityComponent. The component is only checked for null, and the cast
 * requires the activity to be a CommunityActivity.
 */
package unnamed;

import android.content.Context;

import com.norlanor.presenter.community.CommunityActivity;

public final class CommunityActivityInjectListener implements ContextAvailableListener {
    public final InjectableActivity3 activity;

    public CommunityActivityInjectListener(InjectableActivity3 injectableActivity3) {
        this.activity = injectableActivity3;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity3 injectableActivity3 = this.activity;
        // The flag is set first, so later callbacks skip this block.
        if (!injectableActivity3.injected) {
            injectableActivity3.injected = true;
            CommunityComponent communityComponent = (CommunityComponent) injectableActivity3.generatedComponent();
            CommunityActivity communityActivity = (CommunityActivity) injectableActivity3;
            communityComponent.getClass();
        }
    }
}
