/*
 * Fills the injected fields of views that live inside an activity. It keeps the singleton,
 * activity-retained and activity components it was built with, and each inject, bind or show
 * method assigns a view's fields from those components' providers, calling get on each at the
 * moment of the call. Views that need nothing get empty methods.
 */
package unnamed;

import com.norlanor.components.encourage.push.banner.PushNotificationPromptView;
import com.norlanor.presenter.main.component.ProfileStatusView;
import com.norlanor.presenter.rateuser.UserCardView;
import com.norlanor.presenter.todaycard.view.TodayCardMainView;

/** The component of a view inside an activity: the singleton and that activity's components. */
public final class ViewComponent implements dagger.hilt.android.components.ViewComponent,
        dagger.hilt.internal.GeneratedComponent,
        ProfileStatusViewInjector, TodayCardViewBinder, UserCardViewInjector, PushPromptCallback,
        LiveEmptyViewCallback, ChoiceMainProfileComponent, ProfileMediaViewInjector {
    public final ProviderComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityComponent activityComponent;

    /**
     * All three components must be in place before any view is filled, since every method reads
     * from them directly.
     */
    public ViewComponent(ProviderComponent singletonComponent,
            ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void injectProfileStatusView(ProfileStatusView profileStatusView) {
        // The facebookTalkOAuthManager field is filled from the activity component's
        // analyticsHelperProvider, and preferenceManager below from the singleton's appContext.
        profileStatusView.facebookTalkOAuthManager = activityComponent.analyticsHelperProvider.get();
        profileStatusView.preferenceManager = singletonComponent.appContext.get();
    }

    @Override
    public void bind(TodayCardMainView mainView) {
        // Today's-card views, user card views and the choice profile view all take their card
        // repository from the singleton's dataSource provider.
        mainView.cardRepository = singletonComponent.dataSource.get();
        mainView.userInfoManager = singletonComponent.featureFlagState.get();
    }

    /** The live tab's empty view takes nothing from the components. */
    @Override
    public void bindEmptyView(com.norlanor.presenter.live.view.LiveEmptyView view) {
    }

    /** A full-screen profile photo page takes nothing from the components. */
    @Override
    public void injectProfileMediaView(ProfileMediaView profileMediaView) {
    }

    @Override
    public void inject(UserCardView userCardView) {
        userCardView.cardRepository = singletonComponent.dataSource.get();
    }

    @Override
    public void show(PushNotificationPromptView promptView) {
        // The factory and toaster come from the activity component's providers; the preference
        // manager and setting repository come from the singleton's.
        promptView.factory = activityComponent.scheduleStoreFactoryProvider.get();
        promptView.preferenceManager = singletonComponent.appContext.get();
        promptView.settingRepository = singletonComponent.searchRepository.get();
        promptView.toaster = activityComponent.toasterProvider.get();
    }

    @Override
    public void inject(com.norlanor.presenter.choice.view.select.ChoiceMainProfileView view) {
        view.cardRepository = singletonComponent.dataSource.get();
    }

    @Override
    public void inject(com.norlanor.presenter.choice.view.select.ChoiceSelectView view) {
        view.toaster = activityComponent.toasterProvider.get();
    }
}
