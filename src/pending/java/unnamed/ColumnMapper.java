/*
 * Maps each of a ColumnSpec's four fields through TypeMapper.saver in the given Environment and
 * returns the four results together as one list.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class ColumnMapper implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Environment environment;
        ColumnSpec columnSpec;
        environment = (Environment) obj;
        columnSpec = (ColumnSpec) obj2;
        // The list keeps field order: primary, secondary, tertiary, then quaternary.
        return ArrayUtils.asList(new Object[]{TypeMapper.map(columnSpec.primary, TypeMapper.saver, environment), TypeMapper.map(columnSpec.secondary, TypeMapper.saver, environment), TypeMapper.map(columnSpec.tertiary, TypeMapper.saver, environment), TypeMapper.map(columnSpec.quaternary, TypeMapper.saver, environment)});
    }
}
