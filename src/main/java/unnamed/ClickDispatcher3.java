package unnamed;

import android.view.View;

import com.norlanor.presenter.main.component.MainTabView;

/**
 * Kind 0 resets the home tab of a MainTabView; the other kinds (media3 player controls) wait in
 * ClickDispatcher3Parts.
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
        Object target = this.target;
        switch (this.kind) {
            case 0:
                MainTabView.reset((MainTabView) target);
                return;
            default:
                // Other kinds (media3 player control internals) were merged into this listener;
                // nothing creates them, so they wait in ClickDispatcher3Parts.
        }
    }
}
