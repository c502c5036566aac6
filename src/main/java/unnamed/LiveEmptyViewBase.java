/*
 * Base ConstraintLayout whose members are bound through a Hilt view component when it is
 * constructed. Both constructors run the same guarded block: outside the layout editor, and only
 * once per instance, they fetch the component and cast it to LiveEmptyViewCallback to bind this
 * view. The view must be a LiveEmptyView or the cast fails.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norlanor.presenter.live.view.LiveEmptyView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class LiveEmptyViewBase extends ConstraintLayout implements
        GeneratedComponent
{
    @Override
    public final Object generatedComponent()
    {
        // Created on first use, so the constructor's call builds it and later calls reuse the same
        // manager.
        if (componentManager == null)
            componentManager = new ViewComponentManager(this, false);

        return componentManager.generatedComponent();
    }

    public LiveEmptyViewBase(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (!isInEditMode() && !injected)
        {
            injected = true;
            ((LiveEmptyViewCallback) generatedComponent())
                    .bindEmptyView((LiveEmptyView)this);
        }
    }

    public LiveEmptyViewBase(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode() && !injected)
        {
            injected = true;
            ((LiveEmptyViewCallback) generatedComponent())
                    .bindEmptyView((LiveEmptyView)this);
        }
    }

    public ViewComponentManager componentManager;

    public boolean injected;
}
