/*
 * A callback whose kind picks a target. Kind 0 forwards an error to a send dialog. Any other kind
 * sets a sologram screen's new-item badge from the metadata it receives.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MetadataHandler implements Function1 {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public MetadataHandler(final View.OnCreateContextMenuListener target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object value) {
        switch (this.kind) {
            case 0:
                // For kind 0 the target must be a SendDialog; it is used through its
                // BaseSendDialog type.
                final BaseSendDialog dialog = (SendDialog) this.target;
                final Throwable error = (Throwable) value;
                dialog.onError(error);
                return Unit.INSTANCE;
            default:
                final SologramFragment fragment = (SologramFragment) this.target;
                final SologramEntity.Metadata metadata = (SologramEntity.Metadata) value;
                final SologramBinding binding = fragment.binding;
                // If binding is still unset, Kotlin's check throws
                // UninitializedPropertyAccessException naming "binding", so the throw null after
                // it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final View newBadge = binding.newBadge;
                final SologramEntity.MyInfo myInfo = metadata.getMyInfo();
                // 8 is View.GONE and 0 is View.VISIBLE. The badge shows only when myInfo exists
                // and getHasNew is true; a null myInfo hides it.
                int visibility = 8;
                if (myInfo != null) {
                    if (myInfo.getHasNew()) {
                        visibility = 0;
                    }
                }
                newBadge.setVisibility(visibility);
                return Unit.INSTANCE;
        }
    }
}
