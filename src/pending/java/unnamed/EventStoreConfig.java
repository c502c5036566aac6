/*
 * Immutable value holding the limits of an event store: the load batch size, the timeout for
 * entering the critical section, the total storage cap, the age after which events are cleaned up,
 * and the per-row blob cap. Equality, hashing and printing cover all five fields.
 */
package unnamed;

public final class EventStoreConfig {
    /**
     * DEFAULT allows 10485760 bytes (10 MiB) of storage, rows up to 81920 bytes (80 KiB), load
     * batches of 200, a 10000 ms critical-section timeout, and cleanup after 604800000 ms (7
     * days).
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(200, 10000, 10485760L, 604800000L, 81920);
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int loadBatchSize;
    public final int maxBlobByteSizePerRow;
    public final long maxStorageSizeInBytes;

    /**
     * The parameter order (batch size, timeout, storage, cleanup age, blob size) differs from the
     * field order, so positional calls must follow the parameters.
     */
    public EventStoreConfig(int loadBatchSize, int criticalSectionEnterTimeoutMs, long maxStorageSizeInBytes, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    public final int getCriticalSectionEnterTimeoutMs() {
        return this.criticalSectionEnterTimeoutMs;
    }

    public final long getEventCleanUpAge() {
        return this.eventCleanUpAge;
    }

    public final int getLoadBatchSize() {
        return this.loadBatchSize;
    }

    public final int getMaxBlobByteSizePerRow() {
        return this.maxBlobByteSizePerRow;
    }

    public final long getMaxStorageSizeInBytes() {
        return this.maxStorageSizeInBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventStoreConfig) {
            EventStoreConfig eventStoreConfig = (EventStoreConfig) obj;
            if (this.maxStorageSizeInBytes == eventStoreConfig.getMaxStorageSizeInBytes() && this.loadBatchSize == eventStoreConfig.getLoadBatchSize() && this.criticalSectionEnterTimeoutMs == eventStoreConfig.getCriticalSectionEnterTimeoutMs() && this.eventCleanUpAge == eventStoreConfig.getEventCleanUpAge() && this.maxBlobByteSizePerRow == eventStoreConfig.getMaxBlobByteSizePerRow()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.maxStorageSizeInBytes;
        // Mixes the fields in the order storage, batch size, timeout, cleanup age, blob size,
        // multiplying by 1000003 between steps. Each long is folded to an int by xoring its high
        // and low 32 bits.
        int hash = ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003 ^ this.loadBatchSize) * 1000003) ^ this.criticalSectionEnterTimeoutMs) * 1000003;
        long j2 = this.eventCleanUpAge;
        return ((hash ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.maxBlobByteSizePerRow;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        return StringBuilderIntFinisher.finish(this.maxBlobByteSizePerRow, "}", sb);
    }
}
