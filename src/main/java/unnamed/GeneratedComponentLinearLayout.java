/*
 * Hilt-backed LinearLayout base that, when built with the two-argument constructor outside edit
 * mode, binds itself once through its generated component as a TodayCardMainView.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.norlanor.presenter.todaycard.view.TodayCardMainView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedComponentLinearLayout extends LinearLayout implements GeneratedComponentManager {
    public boolean injected;
    public ViewComponentManager componentManager;

    public GeneratedComponentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The injected flag limits binding to one pass; the cast to TodayCardMainView throws
        // ClassCastException for any other subclass.
        if (!isInEditMode() && !injected) {
            this.injected = true;
            ((TodayCardViewBinder) generatedComponent()).bind((TodayCardMainView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The component manager is created on first request and reused for every later call.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    /**
     * This constructor never binds through the component.
     */
    public GeneratedComponentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
