/*
 * A Runnable whose kind picks its work: it either hides a panel owner's progress view or calls a
 * static routine on a TnkCpsSearchWithFilterDialog.
 */
package unnamed;

import com.tnkfactory.ad.basic.TnkCpsSearchWithFilterDialog;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PanelCallback) this.target).owner.binding.progressView.setVisibility(8);
                return;
            default:
                TnkCpsSearchWithFilterDialog.a((TnkCpsSearchWithFilterDialog) this.target);
                return;
        }
    }
}
