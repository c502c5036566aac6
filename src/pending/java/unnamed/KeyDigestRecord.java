/*
 * Holds a DNS record's data as a 16-bit footprint, an 8-bit algorithm, an 8-bit digest type and an
 * optional digest, and reads and writes them in that order. rdataToString prints the three numbers
 * and the digest in hex. With the multiline option it also prints a key tag, computed from the
 * record's own wire form and cached in cachedKeyTag.
 */
package unnamed;

import java.io.IOException;

public abstract class KeyDigestRecord extends DnsRecord {
    private static final long serialVersionUID = 3469321722693285454L;
    public int alg;
    public int digestType;
    public byte[] digest;
    public int footprint;
    /**
     * -1 means not computed yet, since masked tags range from 0 to 65535.
     */
    public int cachedKeyTag = -1;

    @Override
    public final void rrFromWire(DnsInput dnsInput) throws IOException {
        this.footprint = dnsInput.readU16();
        this.alg = dnsInput.readU8();
        this.digestType = dnsInput.readU8();
        // The digest takes all remaining bytes. With none left it stays null, and rrToWire then
        // writes nothing for it.
        if (dnsInput.remaining() > 0) {
            this.digest = dnsInput.readByteArray();
        }
    }

    @Override
    public final String rdataToString() {
        int i;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(this.footprint);
        stringBuffer.append(" ");
        stringBuffer.append(this.alg);
        stringBuffer.append(" ");
        stringBuffer.append(this.digestType);
        if (this.digest != null) {
            if (Options.check("multiline")) {
                stringBuffer.append(" (\n");
                stringBuffer.append(Encoding.toHexFormatted(this.digest, true));
                stringBuffer.append(" ; key_tag = ");
                if (this.cachedKeyTag >= 0) {
                    i = this.cachedKeyTag;
                } else {
                    // The tag is computed over this record's own data exactly as rrToWire writes
                    // it.
                    DnsOutput dnsOutput = new DnsOutput();
                    rrToWire(dnsOutput, null, false);
                    byte[] byteArray = dnsOutput.toByteArray();
                    int i2 = 0;
                    // For digest type 1 the tag is the third- and second-to-last bytes read as a
                    // big-endian 16-bit number.
                    if (this.digestType == 1) {
                        i2 = ((byteArray[byteArray.length - 3] & 255) << 8) + (byteArray[byteArray.length - 2] & 255);
                    } else {
                        int i3 = 0;
                        int i4 = 0;
                        // Otherwise the bytes are summed as big-endian 16-bit words, with an odd
                        // last byte counted as a high byte, and the carry above 16 bits is added
                        // back once. Bytes FF FF 00 02 sum to 65537, folding gives 65538, and the
                        // mask leaves 2.
                        for (; i4 < byteArray.length - 1; i4 += 2) {
                            i3 += ((byteArray[i4] & 255) << 8) + ((byteArray[i4 + 1] & 255) << 0);
                        }
                        if (i4 < byteArray.length) {
                            i3 += (byteArray[i4] & 255) << 8;
                        }
                        i2 = i3 + ((i3 >> 16) & 65535);
                    }
                    i = 65535 & i2;
                    this.cachedKeyTag = i;
                }
                stringBuffer.append(i);
            } else {
                stringBuffer.append(" ");
                stringBuffer.append(Encoding.toHex(this.digest));
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public final void rrToWire(DnsOutput dnsOutput, DnsCompression dnsCompression, boolean z) {
        dnsOutput.writeU16(this.footprint);
        dnsOutput.writeU8(this.alg);
        dnsOutput.writeU8(this.digestType);
        if (this.digest != null) {
            dnsOutput.writeByteArray(0, this.digest.length, this.digest);
        }
    }
}
