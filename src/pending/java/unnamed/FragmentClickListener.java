/*
 * Click listener whose kind picks the action. Kind 0 asks the community fragment's host activity
 * to handle the action, but only when that activity implements ActivityCallback. Any other kind
 * passes the target and the clicked view to TnkAdRecommendItem.a.
 */
package unnamed;

import android.view.View;

import com.tnkfactory.ad.basic.TnkAdRecommendItem;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CommunityFragment communityFragment = (CommunityFragment) target;
                // A host that doesn't implement ActivityCallback gets no call. requireActivity
                // throws if the fragment is not attached.
                if (communityFragment.requireActivity() instanceof ActivityCallback) {
                    androidx.fragment.app.FragmentActivity requireActivity = communityFragment.requireActivity();
                    ((ActivityCallback) requireActivity).onFragmentAction();
                    return;
                }
                return;
            default:
                TnkAdRecommendItem.a((TnkAdRecommendItem) target, view);
                return;
        }
    }
}
