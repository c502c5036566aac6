/*
 * Holds the application component and the saved-state holder, and hands out builders that combine
 * them with one activity into an ActivityComponent. A caller gets a builder from
 * activityComponentBuilder, sets the activity and then calls build. Every ActivityComponent built
 * this way shares this object's singleton component and lifecycle.
 */
package unnamed;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Retained across an activity's configuration changes; builds the component of each activity instance. */
public final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.internal.GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final ProviderComponent singletonComponent;
    public final SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Made once per retained component, so getActivityRetainedLifecycle returns this same instance
     * to every caller.
     */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public ActivityRetainedComponent(ProviderComponent singletonComponent, SavedStateHandleHolder savedStateHandleHolder) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A new builder is made on each call, so an activity set on one builder never reaches
        // another.
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // Passes whichever activity was last set, or null if activity was never called,
                // along with a new ActivityModule on each build.
                return new ActivityComponent(singletonComponent, ActivityRetainedComponent.this, new ActivityModule(), activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }
}
