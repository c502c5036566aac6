package unnamed;

import com.norlanor.presenter.main.component.ProfileStatusView;
import com.norlanor.presenter.rateuser.UserCardView;
import com.norlanor.presenter.todaycard.view.TodayCardMainView;

/** The component of a view inside an activity: the singleton and that activity's components. */
public final class ViewComponent implements dagger.hilt.android.components.ViewComponent,
        ProfileStatusViewInjector, TodayCardViewBinder, UserCardViewInjector {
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

    @Override
    public void bind(TodayCardMainView mainView) {
        mainView.cardRepository = singletonComponent.dataSource.get();
        mainView.userInfoManager = singletonComponent.featureFlagState.get();
    }

    @Override
    public void inject(UserCardView userCardView) {
        userCardView.cardRepository = singletonComponent.dataSource.get();
    }
}
