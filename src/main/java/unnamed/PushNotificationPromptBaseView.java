/*
 * Base view that injects itself through a Hilt view component once during construction, whichever
 * of the two constructors inflation calls. The component manager is created on first use and then
 * kept, and the injected flag stops the injection call from running twice.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.norlanor.components.encourage.push.banner.PushNotificationPromptView;

public abstract class PushNotificationPromptBaseView extends ConstraintLayout implements GeneratedComponent {

    public ViewComponentManager componentManager;
    public boolean injected = false;

    public PushNotificationPromptBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Skipped when isInEditMode reports a layout editor preview, so the preview never asks for
        // a component.
        if (!isInEditMode() && !injected) {
            injected = true;
            ((PushPromptCallback) generatedComponent()).show((PushNotificationPromptView) this);
        }
    }

    public PushNotificationPromptBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode() && !injected) {
            injected = true;
            ((PushPromptCallback) generatedComponent()).show((PushNotificationPromptView) this);
        }
    }

    /**
     * Lazily creates the component holder and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }
}
