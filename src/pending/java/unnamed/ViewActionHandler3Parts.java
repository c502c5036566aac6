package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

/**
 * ViewActionHandler3's classIds from 1 up: other lambdas (a main landing fragment's confirm message, a Compose
 * content host binding an item) merged into the profile status's handler by the shrinker; nothing in the start
 * cycle creates them, and they use classes the tree lacks (ExecuteMainLandingFragment, ContentHost), so they stay
 * out of the build.
 */
final class ViewActionHandler3Parts {
    static Object invoke(Object target, Object obj, int classId) {
        switch (classId) {
            case 1:
                Fragment fragment = (ExecuteMainLandingFragment) target;
                String str2 = (String) obj;
                // A null message shows no dialog and returns normally.
                if (str2 == null) {
                    return Unit.INSTANCE;
                }
                DialogHelper.Companion.instance.showConfirmDialog(fragment.requireContext(), str2, "확인", new FragmentConfirmAction(fragment, 1));
                return Unit.INSTANCE;
            default:
                ContentHost contentHost = (ContentHost) target;
                // Binds the passed item to the host, with both int arguments 0.
                ContentHost.Item.bind((ContentHost.Item) obj, contentHost, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
