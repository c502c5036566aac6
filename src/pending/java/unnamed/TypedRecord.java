/*
 * DNS record whose data is a GatewayKey header followed by an OptionSet. Reading from wire,
 * writing to wire and text output all keep that order, and the options appear in text only when
 * they are not empty.
 */
package unnamed;

import java.io.IOException;

public final class TypedRecord extends DnsRecord {
    private static final long serialVersionUID = -5165065768816265385L;
    public GatewayKey header;
    public OptionSet options;

    @Override
    public final DnsRecord newEmpty() {
        // Gives the record framework a blank instance to fill from wire data.
        return new TypedRecord();
    }

    @Override
    public final void rrFromWire(DnsInput dnsInput) throws IOException {
        this.header = new GatewayKey(dnsInput);
        this.options = new OptionSet(dnsInput);
    }

    @Override
    public final String rrToString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(this.header);
        // An empty option set adds nothing, not even the separating space.
        if (!this.options.entries.isEmpty()) {
            stringBuffer.append(' ');
            stringBuffer.append(this.options.toString());
        }
        return stringBuffer.toString();
    }

    @Override
    public final void rrToWire(DnsOutput dnsOutput, DnsCompression dnsCompression, boolean canonical) {
        // The header is written with null compression.
        this.header.toWire(dnsOutput, null);
        this.options.toWire(dnsOutput);
    }
}
