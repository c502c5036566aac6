package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.norlanor.dorvalia.data.entity.interest.SnackBar;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * The selector decides which fragment type the target must be. A mismatched target throws
 * ClassCastException.
 */
public final class FragmentCallbackInvoker implements Function1 {
    public final Fragment target;
    public final int selector;

    public FragmentCallbackInvoker(Fragment target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        Unit result;
        switch (this.selector) {
            case 0: {
                ProfileListFragment fragment = (ProfileListFragment) this.target;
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
            case 1: {
                ExecuteMainLandingFragment fragment = (ExecuteMainLandingFragment) this.target;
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
            // Any selector other than 0 or 1 ends the voice chat with QUIT_ACTIVITY.
            default: {
                VoiceChatFinishFragment fragment = (VoiceChatFinishFragment) this.target;
                fragment.getViewModel().handleExit(ExitReason.QUIT_ACTIVITY, false);
                result = Unit.INSTANCE;
                return result;
            }
        }
    }
}
