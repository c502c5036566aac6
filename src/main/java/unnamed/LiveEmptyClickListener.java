/*
 * Click handler for a LiveEmptyView. It launches a LiveEmptyReloadAction on the view tree's
 * lifecycle coroutine scope and passes along the wrapped listener and the clicked view. The view's
 * clickLock flag turns repeat clicks into no-ops.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.live.view.LiveEmptyView;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public final class LiveEmptyClickListener implements View.OnClickListener {
    public final LiveEmptyView emptyView;
    public final View.OnClickListener clickListener;

    public LiveEmptyClickListener(LiveEmptyView emptyView, View.OnClickListener clickListener) {
        this.emptyView = emptyView;
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(View view) {
        LiveEmptyView emptyView = this.emptyView;
        AtomicBoolean clickLock = emptyView.clickLock;
        // Ignores further clicks until the running one has been handled
        if (!clickLock.get()) {
            // The flag is set before the owner lookup. With no lifecycle owner or lifecycle, the
            // flag still ends up true and nothing is launched.
            clickLock.set(true);
            LifecycleOwner owner = ViewTreeLifecycleOwner.get(emptyView);
            if (owner != null) {
                Lifecycle lifecycle = owner.getLifecycle();
                if (lifecycle != null) {
                    // The job runs in the lifecycle's coroutine scope, so it is cancelled once
                    // that lifecycle is destroyed.
                    BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycle), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LiveEmptyReloadAction(emptyView, this.clickListener, view));
                }
            }
        }
    }
}
