package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norlanor.presenter.sologram.main.component.SologramProfileSearchAppbar;

/**
 * Layout that injects itself during construction. Both constructors cast this to
 * SologramProfileSearchAppbar, so every subclass must be one.
 */
public abstract class InjectedConstraintLayout extends ConstraintLayout implements GeneratedComponent {
    public boolean injected;
    public ViewComponentManager componentManager;

    /**
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public InjectedConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Injection is skipped in edit mode (layout preview). The injected flag keeps the appbar
        // bound only once.
        if (!isInEditMode() && injected != true) {
            injected = true;
            ((SearchAppbarListener) generatedComponent()).bindAppbar((SologramProfileSearchAppbar) this
            );
        }
    }

    @Override
    public final Object generatedComponent() {
        // The component manager is created lazily on first use, with no locking, so it is meant
        // for the UI thread.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this);
        }

        return componentManager.generatedComponent();
    }

    /**
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr Not used; the default style attribute passed on is always 0.
     */
    public InjectedConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);

        if (!isInEditMode() && injected != true) {
            injected = true;
            ((SearchAppbarListener) generatedComponent()).bindAppbar((SologramProfileSearchAppbar) this
            );
        }
    }
}
