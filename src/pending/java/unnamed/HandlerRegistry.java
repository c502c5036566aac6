/*
 * Maps extensions to keys made of their extendee object and descriptor number. The no-argument
 * constructor gives a mutable HashMap, and the int constructor gives an empty immutable map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class HandlerRegistry {
    public static final int DEFAULT_FLAGS;
    public final Map<RegistryKey, AbstractExtendableMessage.Extension<?, ?>> handlers;

    static {
        DEFAULT_FLAGS = 0;
        // Builds an empty registry on class initialization; the instance is not kept.
        new HandlerRegistry(0);
    }

    public static final class RegistryKey{
        public final Object identity;
        public final int code;

        public RegistryKey(final Object identity, final int code) {
            this.identity = identity;
            this.code = code;
        }

        @Override
        public final boolean equals(final Object object) {
            if (!(object instanceof RegistryKey)) {
                return false;
            } else {
                final RegistryKey other = (RegistryKey)object;
                // The extendee is compared with == rather than equals, so two equal but distinct
                // extendee objects produce different keys.
                return this.identity == other.identity && this.code == other.code;
            }
        }

        @Override
        public final int hashCode() {
            // Hashing by identityHashCode stays consistent with the identity comparison in equals;
            // the multiply and add wrap silently in int arithmetic.
            return System.identityHashCode(this.identity) * 65535 + this.code;
        }
    }

    /**
     * Registering a second extension with the same extendee and number replaces the first; on a
     * registry built with the int constructor, put on Collections.EMPTY_MAP throws
     * UnsupportedOperationException.
     */
    public final void register(final AbstractExtendableMessage.Extension<?, ?> extension) {
        final RegistryKey registryKey = new RegistryKey(extension.extendee, extension.descriptor.number);
        this.handlers.put(registryKey, extension);
    }

    /**
     * The int argument is not read; it only selects this constructor, which gives the immutable
     * empty map.
     */
    public HandlerRegistry(final int ignore) {
        super();
        this.handlers = Collections.EMPTY_MAP;
    }

    public HandlerRegistry() {
        super();
        this.handlers = new HashMap<>();
    }

}
