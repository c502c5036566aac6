package unnamed;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Implements all of these interfaces but declares no members, so subclasses must supply any
 * abstract methods.
 */
public abstract class CompositeListenerBase implements GlobalConsumer, HostEntryPoint, BindingProvider, SourceProvider, ConfigProvider2, ComponentAccessor, ScopeProvider, LayoutStateOwner, GraphAccessor, InstanceProvider, DependencySource, DependencySink, InjectorContract, MemberInjectionTarget, ModuleAccessor, ObjectGraphOwner, ValueProvider6, ValueProvider, ScopeOwner, SnapshotSource, ActionReceiverListener, AppBadgeManager.SettingsProvider, AnalyticsLogger.EventClientProvider, ServiceLocator, BuilderProvider, FactoryProvider, RegistryOwner, ReceiverComponent, ContextUtil.Provider, ComponentHolder.Provider, EntryPointRegistry.Entry, InjectionHost,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint {
}
