/*
 * Handles a click according to a kind fixed at construction. Kind 0 acts for a SologramFragment:
 * if the metadata allows posting, it opens SologramUploadActivity through the fragment's upload
 * launcher. Otherwise it shows a short Snackbar on the binding root with the reason posting is
 * unavailable. Any other kind passes the target and the clicked view to
 * TnkAdListBasicItem.handleClick.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.DorvaLia.R;
import com.google.android.material.snackbar.Snackbar;
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import com.norlanor.presenter.sologram.upload.SologramUploadActivity;
import com.tnkfactory.ad.basic.TnkAdListBasicItem;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Kind 0 expects a SologramFragment target and any other kind a TnkAdListBasicItem; a mismatched
 * target throws ClassCastException.
 */
public final class SologramUploadClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target comes before the kind here, the reverse of the field order, so callers must pass
     * the object first.
     */
    public SologramUploadClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SologramFragment fragment = (SologramFragment) target;
                // The metadata is read again by each getValue call below. The check therefore uses
                // the values present at click time, not a snapshot.
                LiveValue metadataLiveData = fragment.getViewModel().metadata;
                Object currentMetadata = metadataLiveData.getValue();
                boolean postAvailable = false;
                // Posting is allowed only when metadata and myInfo are both present and
                // postAvailable is true.
                if (currentMetadata != null && ((SologramEntity.Metadata) metadataLiveData.getValue()).getMyInfo() != null && ((SologramEntity.Metadata) metadataLiveData.getValue()).getMyInfo().getPostAvailable()) {
                    postAvailable = true;
                }
                if (postAvailable) {
                    ActivityResultLauncher<Intent> uploadLauncher = fragment.uploadLauncher;
                    AtomicBoolean uploadFlag = SologramUploadActivity.uploadFlag;
                    Context requireContext = fragment.requireContext();
                    // The Intent carries no extras. The upload's result goes to whatever callback
                    // the launcher was registered with.
                    uploadLauncher.launch(new Intent(requireContext, SologramUploadActivity.class));
                } else {
                    // This branch runs when metadata or myInfo is missing or postAvailable is
                    // false. For example, metadata with myInfo whose postAvailable is false lands
                    // here.
                    SologramBinding binding = fragment.binding;
                    // A null binding throws through throwUninitialized; the following throw null
                    // is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SwipeRefreshLayout swipeRefreshLayout = binding.root;
                    SologramDetailViewModel viewModel = fragment.getViewModel();
                    Context context = fragment.requireContext();
                    LiveValue metadataLiveData1 = viewModel.metadata;
                    String reason = null;
                    // A missing metadata or myInfo only leaves reason null here. It is not treated
                    // as an error.
                    if ((metadataLiveData1.getValue() == null || ((SologramEntity.Metadata) metadataLiveData1.getValue()).getMyInfo() == null) ? false : true) {
                        reason = ((SologramEntity.Metadata) metadataLiveData1.getValue()).getMyInfo().getPostUnavailableReason();
                    }
                    // When metadata or myInfo is missing, or the reason itself is null, the
                    // default string resource is shown instead.
                    if (reason == null) {
                        reason = context.getString(R.string.sologram_post_default_unavailable_reason);
                    }
                    // -1 is Snackbar.LENGTH_SHORT.
                    Snackbar snackbar = Snackbar.make(swipeRefreshLayout, reason, -1);
                    snackbar.show();
                }
                return;
            default:
                // The clicked view is passed along unchanged, and no metadata check applies to
                // this kind.
                TnkAdListBasicItem.handleClick((TnkAdListBasicItem) target, view);
                return;
        }
    }
}
