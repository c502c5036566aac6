/*
 * Sets up each tab of a TabLayoutMediator on the community screen by giving it a newly inflated
 * custom tab view and a transparent background. The inflater comes from the context of the
 * activity binding's tab layout, so that binding must exist before tabs are configured.
 */
package unnamed;

import android.view.LayoutInflater;

import com.DorvaLia.R;
import com.google.android.material.tabs.TabLayout;
import com.norlanor.presenter.community.CommunityActivity;

public final class CommunityTabConfigurator implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final CommunityActivity activity;

    public CommunityTabConfigurator(CommunityActivity communityActivity) {
        this.activity = communityActivity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        CommunityBinding binding = this.activity.getBinding();
        // The view is inflated with a null parent, so it stays detached until the tab takes it as
        // its custom view.
        tab.setCustomView(ItemCommunityTabBinding.inflate(LayoutInflater.from(binding.tabLayout.getContext()), null).root);
        // The background is set only after the custom view is in place.
        tab.view.setBackgroundResource(R.color.transparent);
    }
}
