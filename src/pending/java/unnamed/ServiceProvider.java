/*
 * Provider that builds a new EventService on every get call, pulling a Context, an EventStore and
 * a JobConfig from its three providers in that order.
 */
package unnamed;

import android.content.Context;

public final class ServiceProvider implements TypedListener {
    public final InstanceProvider<Context> translationState;
    public final InstanceProvider<EventStore> presenter;
    public final DefaultJobConfigProvider error;

    public ServiceProvider(InstanceProvider provider, InstanceProvider provider2, DefaultJobConfigProvider defaultJobConfigProvider) {
        this.translationState = provider;
        this.presenter = provider2;
        this.error = defaultJobConfigProvider;
    }

    @Override
    public final Object get() {
        Context context = this.translationState.get();
        EventStore eventStore = this.presenter.get();
        // The default job config provider's result is cast to JobConfig; any other type throws
        // ClassCastException.
        JobConfig jobConfig = (JobConfig) this.error.get();
        return new EventService(context, eventStore, jobConfig);
    }
}
