/*
 * Abstract read-only view of one recorded event. It exposes timing values, payload bytes, routing
 * details and attached metadata through getters that subclasses supply; the nested Builder
 * declares nothing.
 */
package unnamed;

public abstract class AbstractDataRecord {

    public abstract BackendInfo getBackend();

    /**
     * Boxed Integer, so an implementation can report the absence of a code as null.
     */
    public abstract Integer getEventCode();

    public abstract long getEventMillis();

    public abstract long getUptimeMillis();

    public abstract ByteKeyPair getAutoMetadata();

    public abstract ProductData getProductData();

    public abstract byte[] getEncodedPayload();

    public abstract String getTransportName();

    public abstract long getTimeOffset();

    public abstract static class Builder {}
}
