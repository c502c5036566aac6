package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class MigrationDescriptionProvider implements Function0 {

    public final ii6 state;

    public MigrationDescriptionProvider(final ii6 state) {
        super();
        this.state = state;
    }

    @Override
    public final Object invoke() {
        final StringSetBuilder descriptions = ArrayUtils.newBuilder();
        final ii6 state = this.state;
        // The description of state.a is always added; state.b adds an "under-migration:" entry
        // only when it is non-null.
        descriptions.add(state.a.getDescription());
        final MigrationStep migrationLevel = state.b;
        if (migrationLevel != null) {
            descriptions.add("under-migration:" + migrationLevel.getDescription());
        }
        // Each entry in state.c becomes "@key:description", in the map's own iteration order.
        for (final Map.Entry entry : state.c.entrySet()) {
            descriptions.add("@" + entry.getKey() + ':' + ((MigrationStep) entry.getValue()).getDescription());
        }
        return descriptions.build().toArray(new String[0]);
    }
}
