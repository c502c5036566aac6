package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norlanor.dorvalia.data.entity.interest.SnackBar;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * FragmentCallbackInvoker's selectors 0 and 1: the profile list's page append (the current ProfileListFragment
 * pages through its view model) and a main landing fragment's card-list update (ExecuteMainLandingFragment, which
 * the tree lacks), merged into the voice chat's callback by the shrinker; nothing in the app creates them, so they
 * stay out of the build.
 */
final class FragmentCallbackInvokerParts {
    static Object invoke(Object target, Object value, int selector) {
        Unit result;
        if (selector == 0) {
            ProfileListFragment fragment = (ProfileListFragment) target;
            ArrayList profiles = (ArrayList) value;
            // A null list is ignored, and the loading flag keeps its value.
            if (profiles == null) {
                result = Unit.INSTANCE;
            } else {
                // Loading is cleared only when a list actually arrives. The adapter receives a
                // copy, not the caller's list.
                fragment.pagingListener.loading = false;
                fragment.getAdapter().addItems(new ArrayList<>(profiles), new SwitchSupplier2(fragment, 0));
                result = Unit.INSTANCE;
            }
            return result;
        }
        ExecuteMainLandingFragment fragment = (ExecuteMainLandingFragment) target;
        Pair pair = (Pair) value;
        // The header is removed before the new card list is submitted.
        fragment.getCardAdapter().setHeaderItem(null);
        fragment.getCardAdapter().submitList(CollectionsKt.toList((Collection) pair.getFirst()), new SubmitCallback(0));
        SnackBar snackBar = (SnackBar) pair.getSecond();
        // The snack bar is shown only when present and marked visible. It is attached to
        // the binding's root view.
        if (snackBar == null) {
            result = Unit.INSTANCE;
        } else if (!snackBar.getVisible()) {
            result = Unit.INSTANCE;
        } else {
            MainLandingBinding binding = fragment.binding;
            ConstraintLayout root = binding.root;
            SnackBarHelper.show(root, snackBar.getMessage(), snackBar.getType(), 700, null, com.DorvaLia.R.id.main_tab);
            result = Unit.INSTANCE;
        }
        return result;
    }
}
