/*
 * Guava function that maps each CueBuilder input to its value field.
 */
package unnamed;

import com.google.common.base.Function;

public final class FieldExtractor3 implements Function {
    @Override
    public final Object apply(Object input) {
        return ((CueBuilder) input).value;
    }
}
