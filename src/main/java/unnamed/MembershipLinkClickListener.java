/*
 * Click listener that opens the membership's URL through the shared web launcher, using the
 * navigation view's context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norlanor.components.widgets.MainNavigationView;
import com.norlanor.dorvalia.data.entity.user.Membership;

public final class MembershipLinkClickListener implements View.OnClickListener {
    public final MainNavigationView navigationView;

    public final Membership membership;

    public MembershipLinkClickListener(MainNavigationView mainNavigationView, Membership membership) {
        this.navigationView = mainNavigationView;
        this.membership = membership;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.navigationView.getContext();
        // getClass() throws a NullPointerException when the view has no context, so the launcher
        // is never handed null.
        context.getClass();
        WebLauncher.INSTANCE.openUrl(context, 12, this.membership.getUrl());
    }
}
