/*
 * An immutable value object that bundles a transport context, transport name, event, byte-array
 * transformer and encoding for one send. It has field-by-field equality, a matching hash and a
 * readable string form. All five fields must be non-null for equals and hashCode to work.
 */
package unnamed;

public final class SendRequest {
    public final TransportContextBuilder transportContext;
    public final String transportName;
    public final PrioritizedItem<?> event;
    public final Transformer<?, byte[]> transformer;
    public final Encoding encoding;

    public SendRequest(TransportContextBuilder transportContext, String transportName, PrioritizedItem event, Transformer transformer, Encoding encoding) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.event = event;
        this.transformer = transformer;
        this.encoding = encoding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SendRequest)) {
            return false;
        }
        SendRequest sendRequest = (SendRequest) obj;
        // Two requests are equal only when all five pairs of fields are equal under each field's
        // own equals.
        if (!this.transportContext.equals(sendRequest.transportContext) || !this.transportName.equals(sendRequest.transportName) || !this.event.equals(sendRequest.event) || !this.transformer.equals(sendRequest.transformer) || !this.encoding.equals(sendRequest.encoding)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the transportContext hash. At each step it XORs with 1000003,
        // multiplies by 1000003, then XORs in the next field's hash, and the int arithmetic wraps
        // on overflow. For example, a transportContext hash of 0 gives 1000003*1000003 =
        // 1000006000009 after the first multiply, which wraps to the int -721379959.
        return ((((((((this.transportContext.hashCode() ^ 1000003) * 1000003) ^ this.transportName.hashCode()) * 1000003) ^ this.event.hashCode()) * 1000003) ^ this.transformer.hashCode()) * 1000003) ^ this.encoding.hashCode();
    }

    @Override
    public final String toString() {
        return "SendRequest{transportContext=" + this.transportContext + ", transportName=" + this.transportName + ", event=" + this.event + ", transformer=" + this.transformer + ", encoding=" + this.encoding + "}";
    }
}
