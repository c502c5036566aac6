package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The component of a fragment inside an activity: the singleton and that activity's components.
 * Hilt's FragmentComponentManager builds it through the activity component's fragment builder;
 * the fragments' Hilt bases cast it to their injector on attach.
 */
public final class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.internal.GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
        CallbackInjector, ChoiceFragmentComponent, VoiceMsgRecordInjector, ResultCallback, VoiceListenComponentBuilder {
    public final ProviderComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityComponent activityComponent;
    public final Fragment fragment;

    public FragmentComponent(ProviderComponent singletonComponent,
            ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent,
            Fragment fragment) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    /** The fragment's view models come from the activity's view-model keys and builder. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectCommunityFragment(CommunityFragment fragment) {
        fragment.preferenceManager = singletonComponent.appContext.get();
    }

    @Override
    public void inject(ChoiceFragment fragment) {
        fragment.preferenceManager = singletonComponent.appContext.get();
    }

    @Override
    public void onResult(HomeTabsFragment fragment) {
        fragment.preferenceManager = singletonComponent.appContext.get();
    }

    @Override
    public void inject(VoiceMsgRecordFragment fragment) {
        fragment.toaster = activityComponent.toasterProvider.get();
    }

    @Override
    public void injectVoiceListenFragment(VoiceListenFragment fragment) {
        fragment.toaster = activityComponent.toasterProvider.get();
    }

    /** The today-card tab has no injected fields of its own. */
    public void injectFragment(TodayCardFragment fragment) {
    }
}
