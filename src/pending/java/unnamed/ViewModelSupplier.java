/*
 * Builds a new ValueProvider7 from the owner's parts each time it is invoked. The owner's 22
 * settings values are read and passed into a new TypeContextSettings. That settings object is
 * wrapped in a new ScopeContext together with the owner's resolver and lazyTypeRef. The result
 * pairs this new scope with the owner's class id and handle and this supplier's parent.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class ViewModelSupplier implements Function0 {

    public final ValueProvider7 owner;
    public final Extendable parent;

    public ViewModelSupplier(ValueProvider7 owner, Extendable parent) {
        this.owner = owner;
        this.parent = parent;
    }

    @Override
    public final Object invoke() {

        Object uninitialized = ValueProvider7.UNINITIALIZED;
        ValueProvider7 valueProvider = this.owner;
        ScopeContext scopeContext = valueProvider.scope;
        TypeContextSettings settings = scopeContext.settings;
        // Copy every setting into a fresh settings object for the new scope
        AppContext appContext = settings.context;
        Logger logger = settings.logger;
        Reporter reporter = settings.reporter;
        StateStore stateStore = settings.stateStore;
        NoOpMarker noOpMarker = settings.marker;
        Clock clock = settings.clock;
        Cache cache = settings.cache;
        ComposeUtils composeUtils = settings.composeUtils;
        Pool pool = settings.pool;
        Executor executor = settings.executor;
        Registry registry = settings.registry;
        Options options = settings.options;
        Factory factory = settings.factory;
        ModuleDescriptorBase moduleDescriptorBase = settings.descriptor;
        Provider provider = settings.provider;
        Store store = settings.store;
        Formatter formatter = settings.formatter;
        Listener listener = settings.listener;
        Holder holder = settings.holder;
        Timer timer = settings.timer;
        Config config = settings.config;
        Policy policy = settings.policy;
        // The new settings object receives the same value references that were read, in the same
        // order they were read.
        TypeContextSettings settingsCopy = new TypeContextSettings(appContext, logger, reporter, stateStore, noOpMarker, clock, cache, composeUtils, pool, executor, registry, options, factory, moduleDescriptorBase, provider, store, formatter, listener, holder, timer, config, policy);
        Resolver resolver = scopeContext.resolver;
        Lazy lazyTypeRef = scopeContext.lazyTypeRef;
        // Only the settings object is new here; the resolver and lazyTypeRef are the ones the
        // owner's scope holds.
        ScopeContext scopeContextCopy = new ScopeContext(settingsCopy, resolver, lazyTypeRef);
        ClassId classId = valueProvider.getClassId();
        Handle handle = valueProvider.handle;
        Extendable extendable = this.parent;
        // The parent comes from this supplier, not from the owner. Apart from the new scope object
        // and that parent, the arguments are the owner's own.
        ValueProvider7 result = new ValueProvider7(scopeContextCopy, classId, handle, extendable);
        return result;
    }
}
