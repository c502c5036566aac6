/*
 * Registry of entries that each pair a source type, a target type and a converter. findConverters
 * lists the output classes reachable from a model class and holds the instance lock while it runs.
 */
package unnamed;

import java.util.ArrayList;

public final class ConverterRegistry {
    public final ArrayList<ConverterEntry<?, ?>> converters = new ArrayList<>();

    public final synchronized <Z, R> ArrayList<Class<R>> findConverters(
            Class<Z> modelClass, Class<R> outputClass) {
        final ArrayList<Class<R>> result = new ArrayList<>();
        // A direct match short-circuits: for model String and output CharSequence the result is
        // just [CharSequence], and no entry is consulted.
        if (outputClass.isAssignableFrom(modelClass)) {
            result.add(outputClass);
            return result;
        }
        // Otherwise, each entry whose source accepts the model and whose target is a subtype of
        // the output adds its target once, in registration order.
        for (ConverterEntry<?, ?> entry : converters) {
            if (entry.sourceType.isAssignableFrom(modelClass)
                    && outputClass.isAssignableFrom(entry.targetType)
                    && !result.contains(entry.targetType)) {
                result.add((Class<R>) entry.targetType);
            }
        }
        return result;
    }


    public static final class ConverterEntry<Z, R> {
        public final Class<Z> sourceType;
        public final Class<R> targetType;
        public final Converter<Z, R> converter;

        public ConverterEntry(Class<Z> sourceType,
                              Class<R> targetType,
                              Converter<Z, R> converter) {
            this.sourceType = sourceType;
            this.targetType = targetType;
            this.converter = converter;
        }
    }
}
