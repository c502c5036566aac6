/*
 * Registry of converters grouped under string names, keeping the order in which names were first
 * requested. handlersFor returns the live list for a name and creates and records it on first use,
 * so callers register converters by adding to that list. findConverters walks the names in that
 * order to collect target types. Both methods are synchronized on the registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ResourceDecoderRegistry {

    public final ArrayList<String> names = new ArrayList<>();

    public final HashMap handlersByName = new HashMap();

    public static final class Converter2<T, R> {

        public final Class<T> fromType;

        public final Class<R> toType;

        public final ConverterFunction<T, R> function;

        /**
         * Holds a source type, a target type and the function that converts between them.
         */
        public Converter2(Class<T> fromType, Class<R> klass, ConverterFunction<T, R> function) {
            this.fromType = fromType;
            this.toType = klass;
            this.function = function;
        }
    }

    public final synchronized List<Converter2<?, ?>> handlersFor(String name) {
        List<Converter2<?, ?>> arrayList;
        // names is a list, so this is a linear scan; a name is appended only on its first request.
        if (!this.names.contains(name)) {
            this.names.add(name);
        }
        arrayList = (List) this.handlersByName.get(name);
        if (arrayList == null) {
            arrayList = new ArrayList<>();
            this.handlersByName.put(name, (Object) arrayList);
        }
        return arrayList;
    }

    // Collects, in registration order, the target types of all converters that accept
    // the given source type and produce a subtype of the requested type.
    public final synchronized ArrayList findConverters(Class cls, Class klass) {
        ArrayList target;
        target = new ArrayList();
        for (String str : this.names) {
            List list = (List) this.handlersByName.get(str);
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Converter2 converter = (Converter2) it.next();
                    boolean matches = false;
                    if (converter.fromType.isAssignableFrom(cls) && klass.isAssignableFrom(converter.toType)) {
                        matches = true;
                    }
                    // A target type already collected is skipped, so each appears once even when
                    // several converters produce it.
                    if (matches && !target.contains(converter.toType)) {
                        target.add(converter.toType);
                    }
                }
            }
        }

        return target;
    }
}
