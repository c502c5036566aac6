/*
 * Abstract base with no members of its own that gathers many entry-point, provider and listener
 * interfaces, among them two Hilt entry points, into one type, leaving their methods to concrete
 * subclasses.
 */
package unnamed;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class CompositeListenerBase implements GlobalConsumer, HostEntryPoint, BindingProvider, NodeProvider, ChatActionHandlerEntryPoint, ComponentAccessor, ScopeProvider, LayoutStateOwner, GraphAccessor, ViewStateOwner, DependencySource, DependencySink, InjectorContract, MemberInjectionTarget, ModuleAccessor, ObjectGraphOwner, SettingRepositoryEntryPoint, SologramEntryPoint, ScopeOwner, SnapshotSource, ActionReceiverListener, AppBadgeManager.SettingsProvider, AnalyticsLogger.EventClientProvider, ServiceLocator, BuilderProvider, FactoryProvider, RegistryOwner, ReceiverComponent, VerificationEntryPoint, InjectionHost,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, DataSourceProvider {
}
