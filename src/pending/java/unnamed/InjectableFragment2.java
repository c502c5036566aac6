/*
 * Fragment base that creates its generated component lazily and wraps its context and layout
 * inflater with the component context. Attaching builds the context wrapper first and resolves the
 * component once per instance; getContext then returns the wrapper in place of the host context.
 * Attach casts this to SelfMeetingFragment, so subclasses must be that type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A fragment implementation that implements the {@link GeneratedComponent} interface.
 */
public abstract class InjectableFragment2 extends Fragment implements GeneratedComponent
{
    // 생성될 컴포넌트 매니저
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;

    /**
     * Whether the context check is disabled.
     */
    public boolean contextCheckDisabled = false;

    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check stops two threads from each creating a manager.
        if (componentManager == null)
        {
            synchronized (componentLock)
            {
                if (componentManager == null)
                {
                    componentManager = new FragmentComponentManager(this);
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
        // isInjected limits this block to the first attach, whichever overload runs first;
        // getClass() only checks that the component is not null.
        if (!isInjected)
        {
            isInjected = true;
            SelfMeetingFragmentInjector component = (SelfMeetingFragmentInjector) generatedComponent();
            SelfMeetingFragment fragment = (SelfMeetingFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Context getContext()
    {
        // Without a host context and with the check enabled, null is returned instead of a
        // wrapper.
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
        // Hilt's DefaultViewModelFactories is given the superclass factory and returns the one
        // used for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper()
    {
        if (contextWrapper == null)
        {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same host context, only when the wrapper is first made.
            contextCheckDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // inflater를 컴포넌트 컨텍스트로 감싼다.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public boolean isInjected = false;

    @SuppressWarnings("deprecation") // For onAttach(Activity)
    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Reattaching to a different activity throws IllegalStateException, since the wrapper
        // still refers to the first one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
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
