/*
 * LinearLayout base for ProfileStatusView that runs Hilt member injection once, from the
 * two-argument constructor, through a ViewComponentManager created lazily.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.norlanor.presenter.main.component.ProfileStatusView;

public abstract class ProfileStatusLayout extends LinearLayout implements GeneratedComponent {
    public dagger.hilt.android.internal.managers.ViewComponentManager component;
    public boolean injected;

    public ProfileStatusLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Injection is skipped in the layout editor preview, and the injected flag stops a second
        // run.
        if (isInEditMode() || this.injected) {
            return;
        }
        this.injected = true;
        ((ProfileStatusBinder) generatedComponent()).bindStatusView((ProfileStatusView) this);
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created on first request, which lets the constructor call
        // generatedComponent before any other setup.
        if (this.component == null) {
            this.component = new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
        }
        return this.component.generatedComponent();
    }

    public ProfileStatusLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // This constructor does no injection, so instances built through it get no bound members.
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
