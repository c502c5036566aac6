/*
 * A ConstraintLayout base that injects its dependencies once, during construction, through a
 * ViewComponentManager created on first use. Both constructors do the same and skip injection in
 * the layout editor's edit mode.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norlanor.presenter.live.view.LiveTurnOffView;

public abstract class LiveTurnOffLayout extends ConstraintLayout implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    public LiveTurnOffLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The injected flag prevents a second injection. Because of the cast to LiveTurnOffView,
        // only that subclass can be built outside edit mode without a ClassCastException.
        if (!isInEditMode() && !this.injected) {
            this.injected = true;
            ((LiveTurnOffViewInjector) generatedComponent()).injectLiveTurnOffView((LiveTurnOffView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this);
        }
        return this.componentManager.generatedComponent();
    }

    public LiveTurnOffLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode() && !this.injected) {
            this.injected = true;
            ((LiveTurnOffViewInjector) generatedComponent()).injectLiveTurnOffView((LiveTurnOffView) this);
        }
    }
}
