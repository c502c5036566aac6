/*
 * Semantics block that sets a float property to 1.0, the description to name, and an onClick
 * action built from the provider.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserPropertyConfigurator implements Function1 {
    public final String name;

    public final Function0 provider;

    public UserPropertyConfigurator(String str, Function0 function0) {
        this.name = str;
        this.provider = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsBuilder semanticsBuilder = (SemanticsBuilder) obj;
        PropertyRef<Object>[] properties = NullChecks.PROPERTIES;
        SemanticsKey key = SemanticsPropertyKeys.floatProperty;
        PropertyRef<Object> property = NullChecks.PROPERTIES[11];
        // The float value is fixed at 1.0 whatever the name or provider.
        semanticsBuilder.set(key, 1.0F);
        NullChecks.setDescription(semanticsBuilder, this.name);
        // provider is not invoked here. It is stored inside the action passed to onClick.
        ActionWrapper action = new ActionWrapper(this.provider, 2);
        semanticsBuilder.set(PropertyKey.onClick, new LabeledAction<>(null, action));
        return Unit.INSTANCE;
    }
}
