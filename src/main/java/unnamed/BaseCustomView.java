package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the injected custom views (UserCardView): the view's component comes from the activity it sits in;
 * the subclass injects itself once, guarded by {@link #injected}.
 */
public abstract class BaseCustomView extends FrameLayout implements GeneratedComponent {
    public dagger.hilt.android.internal.managers.ViewComponentManager component;
    public boolean injected;

    public BaseCustomView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public final Object generatedComponent() {
        // The component manager is created on first use.
        if (this.component == null) {
            this.component = new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
        }
        return this.component.generatedComponent();
    }
}
