/*
 * Click listener that runs one of four screen actions chosen by an action code. Each branch casts
 * the shared target to the type it expects. Codes 0, 1 and 2 are matched explicitly, and every
 * other code falls to the write-interest branch.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlanor.presenter.chat_list.ChatListActivity;
import com.norlanor.presenter.developer.DevelopmentModeActivity;
import com.norlanor.presenter.interest.sent.SentInterestMessageActivity;
import com.norlanor.presenter.interest.write.WriteInterestMessageActivity;

public final class ClickActions implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ClickActions(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        // A target of the wrong type for its code fails with ClassCastException on click, not at
        // construction.
        switch (i) {
            case 0:
                DevelopmentModeActivity developmentModeActivity = (DevelopmentModeActivity) obj;
                int flag = DevelopmentModeActivity.DEFAULT_FLAG;
                developmentModeActivity.finish();
                return;
            case 1:
                SentInterestMessageActivity activity = (SentInterestMessageActivity) obj;
                int zero = SentInterestMessageActivity.ZERO;
                // The user index is read from the view model's current value when the click
                // happens, and the profile is tagged with the "interested_my_message" source.
                ProfileArgs profileArgs = new ProfileArgs("interested_my_message", ((SentInterestViewModel) activity.viewModel.getValue()).userIdx, null, false, false, 60);
                Intent intent = ProfileActivityContract.INSTANCE.createIntent(activity, profileArgs);
                // The single-top and clear-top flags reuse an existing profile screen in the task
                // and drop the activities above it. Finishing this screen afterwards removes it
                // from the back stack.
                intent.addFlags(536870912);
                intent.addFlags(67108864);
                activity.startActivity(intent);
                activity.finish();
                return;
            case 2:
                HomeTabsFragment homeTabsFragment = (HomeTabsFragment) obj;
                // Opens the chat list from the fragment's host activity. requireActivity throws if
                // the fragment is detached when the click arrives.
                homeTabsFragment.startActivity(new Intent(homeTabsFragment.requireActivity(), ChatListActivity.class));
                return;
            // Code 3 and any unlisted code land here, and this branch only finishes the write
            // screen.
            default:
                WriteInterestMessageActivity writeActivity = (WriteInterestMessageActivity) obj;
                int index = WriteInterestMessageActivity.DEFAULT_INDEX;
                writeActivity.finish();
                return;
        }
    }
}
