package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * A fragment implementation that implements the {@link GeneratedComponent} interface.
 */
public abstract class InjectableFragment2 extends Fragment implements GeneratedComponent
{
    // 생성될 컴포넌트 매니저
    public volatile ComponentManager componentManager;

    public ContextWrappers.ComponentContextWrapper contextWrapper;

    /**
     * Whether the context check is disabled.
     */
    public boolean contextCheckDisabled = false;

    @Override
    public final Object generatedComponent()
    {
        // This is double-checked locking. The volatile field makes a manager built on one thread
        // visible fully built to others.
        if (componentManager == null)
        {
            synchronized (componentLock)
            {
                if (componentManager == null)
                {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Lock used for creating the componentManager.
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        ensureContextWrapper();
        // Injection runs at most once per instance, even if onAttach runs again. Both onAttach
        // overloads share isInjected.
        if (!isInjected)
        {
            isInjected = true;
            SelfMeetingFragmentInjector component = (SelfMeetingFragmentInjector) generatedComponent();
            SelfMeetingFragment fragment = (SelfMeetingFragment) this;
            // getClass() only null-checks the component. The cast throws if this is not a
            // SelfMeetingFragment.
            component.getClass();
        }
    }

    @Override
    public final Context getContext()
    {
        // While detached this returns null, unless context checks are disabled. Otherwise it
        // returns the component wrapper, created on first use.
        if (super.getContext() == null && !contextCheckDisabled)
        {
            return null;
        } else
        {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper()
    {
        // The wrapper and the check flag are taken once, from the first attached context. Later
        // attaches reuse them.
        if (contextWrapper == null)
        {
            contextWrapper = new ContextWrappers.ComponentContextWrapper(super.getContext(), this);
            contextCheckDisabled = ContextUtil.isContextCheckDisabled(super.getContext());
        }
    }

    // inflater를 컴포넌트 컨텍스트로 감싼다.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the component wrapper as their context.
        return inflater.cloneInContext(new ContextWrappers.ComponentContextWrapper(inflater, this));
    }

    public boolean isInjected = false;

    @SuppressWarnings("deprecation") // For onAttach(Activity)
    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // A second attach to a different activity fails here, because the existing wrapper is tied
        // to the first one.
        HiltPreconditions.checkState(
                contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!isInjected)
        {
            isInjected = true;
            SelfMeetingFragmentInjector component = (SelfMeetingFragmentInjector) generatedComponent();
            SelfMeetingFragment fragment = (SelfMeetingFragment) this;
            component.getClass();
        }
    }
}
