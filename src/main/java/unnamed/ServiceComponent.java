package unnamed;

/**
 * The component of a service, or of a part of an activity: the singleton bindings and, when an
 * activity made it, that activity's retained and activity components.
 */
public final class ServiceComponent implements dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent,
        FcmServiceHandler {
    public final ProviderComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityComponent activityComponent;

    public ServiceComponent(ProviderComponent singletonComponent,
            ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void dispatch(com.norlanor.firebase.service.FcmService service) {
        service.fcmTokenManager = singletonComponent.gameStore.get();
    }
}
