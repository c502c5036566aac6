/*
 * A FrameLayout base that creates its Hilt ViewComponentManager on the first generatedComponent()
 * call. It keeps that manager in componentManager, so later calls reuse it.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseComponentFrameLayout extends FrameLayout implements GeneratedComponent {
    public ViewComponentManager componentManager;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    public BaseComponentFrameLayout(Context context) {
        super(context);
    }
}
