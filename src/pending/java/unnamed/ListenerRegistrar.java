/*
 * Semantics block that installs two action properties on an InspectorScope, choosing the enabled
 * or the disabled pair of keys from the flag captured at construction.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListenerRegistrar implements Function1 {
    public final boolean enabled;
    public final PagerState2 presenter;
    public final CoroutineScope2 scope;

    public ListenerRegistrar(boolean enabled, PagerState2 pagerState2, CoroutineScope2 coroutineScope2) {
        this.enabled = enabled;
        this.presenter = pagerState2;
        this.scope = coroutineScope2;
    }

    @Override
    public final Object invoke(Object obj) {
        InspectorScope semantics = (InspectorScope) obj;
        boolean enabled = this.enabled;
        PagerState2 presenter = this.presenter;
        CoroutineScope2 scope = this.scope;
        // Only one pair is written per call: enabled sets PresenterListener (kind 1) and
        // ConditionalLauncher, both built from the same presenter and scope.
        if (enabled) {
            PresenterListener presenterListener = new PresenterListener(1, presenter, scope);
            PropertyRef<Object>[] properties = SemanticsPropertiesAndroid.properties;
            // Each PropertyValue gets null as its first argument and the action as its second.
            semantics.set(PropertyKey.enabledFirstAction, new PropertyValue<>(null, presenterListener));
            ConditionalLauncher conditionalLauncher = new ConditionalLauncher(presenter, scope);
            semantics.set(PropertyKey.enabledSecondAction, new PropertyValue<>(null, conditionalLauncher));
        } else {
            // Disabled uses PresenterCallback (kind 2) and PresenterLauncher under the disabled
            // keys; the enabled keys are not written here.
            PresenterCallback presenterCallback = new PresenterCallback(2, presenter, scope);
            PropertyRef<Object>[] properties = SemanticsPropertiesAndroid.properties;
            semantics.set(PropertyKey.disabledFirstAction, new PropertyValue<>(null, presenterCallback));
            PresenterLauncher presenterLauncher = new PresenterLauncher(presenter, scope);
            semantics.set(PropertyKey.disabledSecondAction, new PropertyValue<>(null, presenterLauncher));
        }
        return Unit.INSTANCE;
    }
}
