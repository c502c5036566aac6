/*
 * DNS record whose data is three unsigned bytes followed by a byte array. rrFromWire and rrToWire
 * use the same order, so a record written and read back keeps its values; rrToString prints the
 * three numbers and the array text separated by spaces, for example "1 2 3 " followed by the text.
 */
package unnamed;

import java.io.IOException;

public final class IntTriplePacket extends DnsRecord {
    private static final long serialVersionUID = 356494267028580169L;

    public int firstValue;

    public int secondValue;

    public int thirdValue;

    public byte[] data;

    @Override
    public final DnsRecord getObject() {
        return new IntTriplePacket();
    }

    @Override
    public final void rrFromWire(DnsInput dnsInput) throws IOException {
        this.firstValue = dnsInput.readU8();
        this.secondValue = dnsInput.readU8();
        this.thirdValue = dnsInput.readU8();
        this.data = dnsInput.readByteArray();
    }

    @Override
    public final String rrToString() {
        return this.firstValue + " " + this.secondValue + " " + this.thirdValue + " " + ByteArrays.toText(this.data);
    }

    @Override
    public final void rrToWire(DnsOutput dnsOutput, DnsCompression dnsCompression, boolean canonical) {
        dnsOutput.writeU8(this.firstValue);
        dnsOutput.writeU8(this.secondValue);
        dnsOutput.writeU8(this.thirdValue);
        dnsOutput.writeByteArray(this.data);
    }
}
