/*
 * A Guava Function that maps a ValueRecord to its value field; any other input fails the cast.
 */
package unnamed;

import com.google.common.base.Function;

public final class FieldExtractor implements Function {
    public FieldExtractor() {
    }

    @Override
    public final Object apply(Object asyncViewProvider) {
        return ((ValueRecord)asyncViewProvider).value;
    }
}
