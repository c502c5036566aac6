/*
 * Runnable whose kind selects the action. For kind 0 the target is a ChatHolder: its activity
 * shows the loading view and scrolls to the top. For any other kind the target is a ViewRemover,
 * and its view is detached from its parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.norlanor.presenter.chat.ChatActivity;

public final class ViewActionRunnable implements Runnable {

    public final int kind;
    public final Object target;


    public ViewActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {

        // 0: show the chat loading view; any other value: detach the view from its parent
        switch (kind) {

            case 0: {
                ChatActivity activity = ((ChatHolder)target).activity;
                ActivityChatBinding binding = activity.viewBinding;
                // 0 is View.VISIBLE.
                binding.loadingView.setVisibility(0);
                activity.scrollToTop();
                return;
            }

            default: {
                View view = ((ViewRemover)target).view;
                ViewParent parent = view.getParent();
                // A view with no parent, or a parent that is not a ViewGroup, is left alone, so
                // running this again after removal does nothing.
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup)parent : null;
                if (viewGroup != null)
                    viewGroup.removeView(view);
                return;
            }

        }

    }

}
