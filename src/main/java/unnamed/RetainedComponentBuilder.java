/*
 * Collects the singleton component and a saved-state holder, then builds an
 * ActivityRetainedComponent from both. The holder is set through savedStateHandleHolder, which
 * returns this for chaining, and should be set before build is called.
 */
package unnamed;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Builds the component that lives as long as an activity across configuration changes. */
public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    public final ProviderComponent singletonComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public RetainedComponentBuilder(ProviderComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public RetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = holder;
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Passes the holder last set, which is null if none was set. Each build shares the same
        // singleton component.
        return new ActivityRetainedComponent(singletonComponent, savedStateHandleHolder);
    }
}
