/*
 * Each interface exposes a single method of the application component, so code holding the
 * component can cast it to one interface and reach one binding without seeing the rest. Provide
 * methods return an object; inject methods fill the fields of one already made.
 */
package unnamed

import com.norlanor.receiver.LinkShareReceiver

// The application component's entry points that CompositeListenerBase names: one binding or
// injection each, as ProviderComponent implements them.

interface HostEntryPoint {
    /**
     * The return type, not the method name, picks the binding: this one yields the
     * PreferenceManager, and the others here likewise return types their names do not mention.
     */
    fun provideAppContext(): PreferenceManager
}

interface BindingProvider {
    fun provideBannerLoader(): BannerLoader
}

interface ComponentAccessor {
    fun provideProductRepository(): ModelRepository
}

interface GraphAccessor {
    fun provideOrderRepository(): OrderRepository
}

interface DependencySource {
    fun provideWishRepository(): ProfileSearchRepository
}

interface DependencySink {
    fun provideDataSource(): CardApi
}

interface InjectorContract {
    fun injectEventObserver(eventObserver: EventObserver)
}

interface MemberInjectionTarget {
    fun injectLinkShareReceiver(linkShareReceiver: LinkShareReceiver)
}

interface ModuleAccessor {
    fun provideChatRepository(): UserApi
}

interface ObjectGraphOwner {
    fun provideCouponRepository(): PeopleAroundDataSource
}

interface ScopeOwner {
    fun provideNetworkConfig(): AirbridgeTracker
}

interface FactoryProvider {
    fun providePointRepository(): PointRepository
}

interface RegistryOwner {
    fun provideFeatureFlags(): FeatureFlagProvider
}

interface InjectionHost {
    fun provideSessionStore(): LocaleSource
}

interface VerificationEntryPoint {
    fun provideReminderScheduler(): VerificationApi
}

interface SologramEntryPoint {
    fun getTextStyle(): SologramRepository
}
