package unnamed;

import java.util.UUID;

/**
 * Every call returns a fresh random version 4 UUID; nothing is cached.
 */
public final class RandomIdSupplier implements Supplier2 {
    @Override
    public final Object invoke() {
        return UUID.randomUUID();
    }
}
