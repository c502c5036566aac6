/*
 * DNS record whose data is an opaque byte array. Reading takes all remaining input bytes, and
 * writing emits them unchanged, ignoring compression and the canonical flag. The text form is 0x
 * followed by the hex encoding.
 */
package unnamed;

import java.io.IOException;

public final class HexBytesValue extends DnsRecord {
    private static final long serialVersionUID = -1037209403185658593L;
    public byte[] bytes;

    @Override
    public final DnsRecord createEmpty() {
        return new HexBytesValue();
    }

    @Override
    public final void readData(DnsInput dnsInput) throws IOException {
        this.bytes = dnsInput.readRemaining();
    }

    @Override
    public final String dataToString() {
        return "0x" + HexEncoder.encode(this.bytes);
    }

    @Override
    public final void writeData(DnsOutput dnsOutput, DnsCompression dnsCompression, boolean canonical) {
        dnsOutput.writeBytes(this.bytes);
    }
}
