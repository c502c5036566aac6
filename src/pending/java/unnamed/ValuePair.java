/*
 * A DNS record whose data is two GatewayKey values, read and written in the order start then end,
 * and shown joined by a space. newInstance gives an empty record for readData to fill.
 */
package unnamed;

import java.io.IOException;

public final class ValuePair extends DnsRecord {
    private static final long serialVersionUID = 8124584364211337460L;
    public GatewayKey start;
    public GatewayKey end;

    @Override
    public final DnsRecord newInstance() {
        return new ValuePair();
    }

    @Override
    public final void readData(DnsInput in) throws IOException {
        this.start = new GatewayKey(in);
        this.end = new GatewayKey(in);
    }

    @Override
    public final String dataToString() {
        return this.start + " " + this.end;
    }

    @Override
    public final void writeData(DnsOutput out, DnsCompression c, boolean canonical) {
        // The compression argument is not used; both keys are written with null in its place.
        this.start.writeTo(out, null, canonical);
        this.end.writeTo(out, null, canonical);
    }
}
