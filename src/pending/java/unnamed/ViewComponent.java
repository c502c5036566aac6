package unnamed;

import com.norlanor.presenter.main.component.ProfileStatusView;

/** The component of a view inside an activity: the singleton and that activity's components. */
public final class ViewComponent implements dagger.hilt.android.components.ViewComponent,
        dagger.hilt.internal.GeneratedComponent,
        ProfileStatusViewInjector {
    public final ProviderComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityComponent activityComponent;

    public ViewComponent(ProviderComponent singletonComponent,
            ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void injectProfileStatusView(ProfileStatusView profileStatusView) {
        profileStatusView.facebookTalkOAuthManager = activityComponent.analyticsHelperProvider.get();
        profileStatusView.preferenceManager = singletonComponent.appContext.get();
    }
}
