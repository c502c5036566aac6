/*
 * Switches the main tab view to the chat list tab on click. The position is looked up from MainTab
 * on each click rather than stored.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.main.component.MainTabView;

public final class ChatTabClickListener implements View.OnClickListener {
    public final MainTabView tabView;

    public ChatTabClickListener(MainTabView mainTabView) {
        this.tabView = mainTabView;
    }

    @Override
    public final void onClick(View view) {
        int position = MainTab.CHAT_LIST.getPosition();
        this.tabView.selectTab(position, true);
    }
}
