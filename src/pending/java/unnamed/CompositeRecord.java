/*
 * Carries a DNS record's data as 16-bit flags followed by a key that GatewayKey parses from the
 * same input, and prints and writes them in that order.
 */
package unnamed;

import java.io.IOException;

public abstract class CompositeRecord extends DnsRecord {
    private static final long serialVersionUID = -8315884183112502995L;
    public int flags;
    public GatewayKey keyData;

    @Override
    public final void rrFromWire(DnsInput dnsInput) throws IOException {
        this.flags = dnsInput.readU16();
        this.keyData = new GatewayKey(dnsInput);
    }

    @Override
    public final String rdataToString() {
        return this.flags + " " + this.keyData;
    }

    @Override
    public void rrToWire(DnsOutput dnsOutput, DnsCompression dnsCompression, boolean z) {
        dnsOutput.writeU16(this.flags);
        // The key data gets no compression table, whatever the caller passed.
        this.keyData.rrToWire(dnsOutput, null, z);
    }
}
