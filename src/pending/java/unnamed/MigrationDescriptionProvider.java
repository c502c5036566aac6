package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class MigrationDescriptionProvider implements Function0 {

    public final kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings state;

    public MigrationDescriptionProvider(final kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings state) {
        super();
        this.state = state;
    }

    @Override
    public final Object invoke() {
        final StringSetBuilder descriptions = ArrayUtils.newBuilder();
        final kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings state = this.state;
        // The description of state.globalLevel is always added; state.migrationLevel adds an "under-migration:" entry
        // only when it is non-null.
        descriptions.add(state.globalLevel.getDescription());
        final MigrationStep migrationLevel = state.migrationLevel;
        if (migrationLevel != null) {
            descriptions.add("under-migration:" + migrationLevel.getDescription());
        }
        // Each entry in state.userDefinedLevelForSpecificAnnotation becomes "@key:description", in the map's own iteration order.
        for (final Map.Entry entry : state.userDefinedLevelForSpecificAnnotation.entrySet()) {
            descriptions.add("@" + entry.getKey() + ':' + ((MigrationStep) entry.getValue()).getDescription());
        }
        return descriptions.build().toArray(new String[0]);
    }
}
