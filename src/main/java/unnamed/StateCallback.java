/*
 * Single-argument callback that routes on type. With type 2 it receives a popular-tag list for the
 * profile-search splash screen, keeps only the tags flagged main and either hides the popular-word
 * list or shows it filled with those tags. Any other type treats its target as a mini-profile
 * dialog, shows the in-app error string through the dialog's toaster and dismisses the dialog if
 * it is still showing. The target is cast on each call, so it must match the type given at
 * construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch;
import com.norlanor.presenter.profile.search.ProfileSearchSplashActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * type 2 expects a ProfileSearchSplashActivity, and any other value a SologramMiniProfileDialog (types 0 and 1, Compose
 * library lambdas, are kept in StateCallbackParts).
 */
public final class StateCallback implements Function1 {
    public final int type;
    public final Object target;

    public StateCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        // Type and target are read once into locals and the switch picks the path; only 2 is
        // matched explicitly.
        int type = this.type;
        Object target = this.target;
        Object dispatch;
        switch (type) {
            case 2:
                ProfileSearchSplashActivity activity = (ProfileSearchSplashActivity) target;
                dispatch = p0;
                List tagList = (List) dispatch;
                ArrayList mainTag = new ArrayList();
                for (Object element : tagList) {
                    ProfileSearch.PopularTag tag = (ProfileSearch.PopularTag) element;
                    Boolean main = tag.isMain();
                    // isMain may return null, which counts as not main; for tags whose isMain is
                    // true, null and false, the filtered list holds only the first.
                    if (main != null ? main.booleanValue() : false) {
                        mainTag.add(element);
                    }
                }
                ProfileSearchSplashBinding binding;
                // With no main tags the list is set to GONE; otherwise it is set to VISIBLE
                // and filled.
                if (mainTag.isEmpty()) {
                    binding = activity.binding;
                    if (binding == null) {
                        // The binding is a late-initialized Kotlin property; reading it before it
                        // is set throws UninitializedPropertyAccessException naming "binding".
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding.getPopularWordList().setVisibility(View.GONE);
                    }
                } else {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding.getPopularWordList().setVisibility(View.VISIBLE);
                        // The binding is read again instead of reusing the checked local, so this
                        // read gets its own null check.
                        ProfileSearchSplashBinding currentBinding = activity.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            RecyclerView recyclerView = currentBinding.getPopularWordList();
                            // A fresh adapter is built on every call, wired to a SearchQueryAction
                            // for this activity with 0, and given the filtered tags before it is
                            // attached.
                            ListAdapter adapter = new PopularTagAdapter(new SearchQueryAction(activity, 0));
                            adapter.submitList(mainTag);
                            recyclerView.setAdapter(adapter);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // Every type except 2, including 0 and 1, lands here, so the target must be a
                // SologramMiniProfileDialog or the cast throws.
                SologramMiniProfileDialog dialog = (SologramMiniProfileDialog) target;
                dispatch = p0;
                // The argument plays no part on this path; the shown text always comes from the
                // InApp_error string resource.
                Toaster viewModel = dialog.getEventLogger();
                String message = dialog.getContext().getString(com.DorvaLia.R.string.InApp_error);
                viewModel.show(message);
                // Dismissing only while showing leaves an already closed dialog alone.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
