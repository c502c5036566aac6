package unnamed;

import android.view.View;

import com.google.common.base.Preconditions;
import com.norlanor.presenter.main.component.MainTabView;

/**
 * Kind 0 resets the home tab of a MainTabView. Any other kind treats the target as a media3 c.g
 * holder.
 */
public final class ClickDispatcher3 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MainTabView.resetHomeTab((MainTabView) target);
                return;
            default:
                androidx.media3.ui.c.g inner = (androidx.media3.ui.c.g) target;
                androidx.media3.ui.c c = inner.this$0;
                int position = inner.h();
                View anchor = c.I;
                // Positions 0 and 1 open c.n or c.p anchored at c.I, which must be non-null. Any
                // other position dismisses c.r.
                if (position == 0) {
                    c.e(c.n, Preconditions.checkNotNull(anchor));
                } else if (position == 1) {
                    c.e(c.p, Preconditions.checkNotNull(anchor));
                } else {
                    c.r.dismiss();
                }
        }
    }
}
