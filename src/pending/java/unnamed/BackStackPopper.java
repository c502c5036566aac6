/*
 * Consumer that, for each FragmentResult received, passes its result with false to the fragment
 * manager's n method, but only when K returns true.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * 将结果交给 FragmentManager 处理
 */
public final class BackStackPopper implements Consumer2 {
    public final FragmentManager fragmentManager;

    public BackStackPopper(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        // An argument that is not a FragmentResult throws ClassCastException before the manager is
        // touched.
        FragmentResult playbackState = (FragmentResult) obj;
        FragmentManager fragmentManager = this.fragmentManager;
        if (fragmentManager.K()) {
            fragmentManager.n(playbackState.getResult(), false);
        }
    }
}
