/*
 * A DNS record whose data is two GatewayKey values. They are read from and written to the wire in
 * the same order, first then second, and shown as text joined by one space.
 */
package unnamed;

import java.io.IOException;

public final class RangeValuePair extends DnsRecord {
    private static final long serialVersionUID = -3962147172340353796L;
    public GatewayKey first;
    public GatewayKey second;

    @Override
    public final DnsRecord getObject() {
        // Returns a fresh empty instance whose keys stay null until readFromWire fills them.
        return new RangeValuePair();
    }

    @Override
    public final void readFromWire(DnsInput dnsInput) throws IOException {
        this.first = new GatewayKey(dnsInput);
        this.second = new GatewayKey(dnsInput);
    }

    @Override
    public final String toDataString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(this.first);
        stringBuffer.append(" ");
        stringBuffer.append(this.second);
        return stringBuffer.toString();
    }

    @Override
    public final void writeToWire(DnsOutput dnsOutput, DnsCompression dnsCompression, boolean z) {
        // The given compression is not passed on; each key is written with null in its place.
        this.first.writeToWire(dnsOutput, null, z);
        this.second.writeToWire(dnsOutput, null, z);
    }
}
