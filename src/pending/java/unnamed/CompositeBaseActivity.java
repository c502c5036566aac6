/*
 * Abstract type with no body that only gathers many callback, binder and injector interfaces into
 * one declared type.
 */
package unnamed;

public abstract class CompositeBaseActivity implements PushPromptCallback, ProfileMediaViewInjector, MemberInjector, ViewInjector,
        LiveEmptyViewCallback, ComponentInjector, ProfileStatusBinder, UserCardListener, SearchAppbarListener,
        EntryPointContract, TodayCardViewBinder, InjectionTarget {
}
