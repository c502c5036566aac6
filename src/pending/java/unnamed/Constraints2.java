/*
 * Holds a set of requirements: a network type, flags for battery, charging, idle and storage
 * state, and content URI triggers with their update and max delays. They are exposed through
 * getters and setters, and equality covers all of them. The no-arg constructor sets no network
 * requirement, -1 for both delays and a new UriSetHolder. The int constructor leaves every field
 * at its Java default. DEFAULT_CONSTRAINTS is built from that bare constructor and then filled by
 * setters in the static block.
 */
package unnamed;

public final class Constraints2 {

    public UriSetHolder contentUriTriggers;
    public NetworkType networkType;
    public boolean batteryNotLow;
    public boolean charging;
    public boolean deviceIdle;
    public boolean storageNotLow;
    /**
     * -1 is the delay value that both the no-arg constructor and DEFAULT_CONSTRAINTS use when no
     * delay is given.
     */
    public long contentTriggerUpdateDelayMs;
    public long contentTriggerMaxDelayMs;

    public static final Constraints2 DEFAULT_CONSTRAINTS;

    public Constraints2() {
        this.networkType = NetworkType.NOT_REQUIRED;
        contentTriggerUpdateDelayMs = -1;
        contentTriggerMaxDelayMs = -1;
        contentUriTriggers = new UriSetHolder();
    }

    /**
     * Leaves networkType and contentUriTriggers null, so hashCode, equals and
     * hasContentUriTriggers throw NullPointerException until both are set.
     */
    public Constraints2(int i) {}

    public final NetworkType getRequiredNetworkType() { return networkType; }

    public final boolean requiresCharging() { return charging; }

    public final boolean requiresDeviceIdle() { return deviceIdle; }

    public final boolean requiresStorageNotLow() { return storageNotLow; }

    public final boolean requiresBatteryNotLow() { return batteryNotLow; }

    /**
     * True when the holder's uris collection has at least one element.
     */
    public final boolean hasContentUriTriggers() { return contentUriTriggers.uris.size() > 0; }

    public final long getTriggerContentUpdateDelay() { return contentTriggerUpdateDelayMs; }

    public final long getTriggerContentMaxDelay() { return contentTriggerMaxDelayMs; }

    public final UriSetHolder getContentUriTriggers() { return contentUriTriggers; }

    public final void setRequiredNetworkType(NetworkType networkType) { this.networkType = networkType; }

    public final void setRequiresCharging(boolean requiresCharging) { this.charging = requiresCharging; }

    public final void setRequiresDeviceIdle(boolean requiresDeviceIdle) { this.deviceIdle = requiresDeviceIdle; }

    public final void setRequiresStorageNotLow(boolean requiresStorageNotLow) { this.storageNotLow = requiresStorageNotLow; }

    public final void setRequiresBatteryNotLow(boolean requiresBatteryNotLow) {this.batteryNotLow = requiresBatteryNotLow; }

    public final void setTriggerContentUpdateDelay(long triggerContentUpdateDelay) { this.contentTriggerUpdateDelayMs = triggerContentUpdateDelay; }

    public final void setTriggerContentMaxDelay(long triggerContentMaxDelay) { this.contentTriggerMaxDelayMs = triggerContentMaxDelay; }

    public final void setContentUriTriggers(UriSetHolder contentUriTriggers) { this.contentUriTriggers = contentUriTriggers; }


    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Constraints2.class != o.getClass()) return false;

        Constraints2 that = (Constraints2) o;

        if (batteryNotLow != that.batteryNotLow) return false;
        if (charging != that.charging) return false;
        if (deviceIdle != that.deviceIdle) return false;
        if (storageNotLow != that.storageNotLow) return false;
        // Delays are compared as raw longs, so -1 matches only -1.
        if (contentTriggerUpdateDelayMs != that.contentTriggerUpdateDelayMs) return false;
        if (contentTriggerMaxDelayMs != that.contentTriggerMaxDelayMs) return false;
        if (networkType != that.networkType) return false;
        // The trigger sets are compared through the holder's own equals method.
        return contentUriTriggers.equals(that.contentUriTriggers);
    }

    @Override
    public final int hashCode() {
        int result = networkType.hashCode();
        result = 31 * result + (batteryNotLow ? 1 : 0);
        result = 31 * result + (charging ? 1 : 0);
        result = 31 * result + (deviceIdle ? 1 : 0);
        result = 31 * result + (storageNotLow ? 1 : 0);
        // Each 64-bit delay is folded into an int by XOR-ing its high and low halves, the same
        // scheme Long.hashCode uses. For -1, every bit is set, so the halves cancel and this term
        // adds 0.
        result = 31 * result + (int) (contentTriggerUpdateDelayMs ^ (contentTriggerUpdateDelayMs >>> 32));
        result = 31 * result + (int) (contentTriggerMaxDelayMs ^ (contentTriggerMaxDelayMs >>> 32));
        result = 31 * result + contentUriTriggers.uris.hashCode();
        return result;
    }

    static {
        // Gives DEFAULT_CONSTRAINTS the same values the no-arg constructor produces: no network
        // requirement, all flags false, -1 delays and a new UriSetHolder.
        NetworkType networkType = NetworkType.NOT_REQUIRED;
        UriSetHolder contentUriTriggers = new UriSetHolder();
        Constraints2 constraints = new Constraints2(0);
        constraints.setRequiredNetworkType(NetworkType.NOT_REQUIRED);
        constraints.setTriggerContentUpdateDelay(-1);
        constraints.setTriggerContentMaxDelay(-1);
        constraints.setRequiresBatteryNotLow(false);
        constraints.setRequiresCharging(false);
        constraints.setRequiredNetworkType(networkType);
        constraints.setRequiresDeviceIdle(false);
        constraints.setRequiresStorageNotLow(false);
        constraints.setContentUriTriggers(contentUriTriggers);
        constraints.setTriggerContentUpdateDelay(-1);
        constraints.setTriggerContentMaxDelay(-1);
        DEFAULT_CONSTRAINTS = constraints;
    }
}
