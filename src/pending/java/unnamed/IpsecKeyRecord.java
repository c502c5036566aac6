/*
 * DNS record made of a one-byte precedence, an optional gateway address and an optional key, where
 * precedence decides how many address bytes appear and whether a key follows; reading and writing
 * handle the fields in the same order.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;

public final class IpsecKeyRecord extends DnsRecord {
    private static final long serialVersionUID = -8815026887337346789L;
    public InetAddress gateway;
    public GatewayKey key;
    public int precedence;

    @Override
    public final DnsRecord createEmpty() {
        return new IpsecKeyRecord();
    }

    @Override
    public final void rrFromWire(DnsInput dnsInput) throws IOException {
        int u8 = dnsInput.readU8();
        this.precedence = u8;
        // Integer division: precedence 0 gives 135 / 8 = 16 bytes, 64 gives 71 / 8 = 8, 127 gives
        // 1; from 128 up no gateway is read.
        int i = (135 - u8) / 8;
        if (u8 < 128) {
            byte[] bArr = new byte[16];
            dnsInput.require(i);
            // Bytes fill the end of the 16-byte array with leading zeros, so 8 bytes land at
            // indices 8 to 15.
            System.arraycopy(dnsInput.data, dnsInput.pos, bArr, 16 - i, i);
            dnsInput.pos += i;
            this.gateway = InetAddress.getByAddress(bArr);
        }
        // A key is read only when precedence exceeds zero.
        if (this.precedence > 0) {
            this.key = new GatewayKey(dnsInput);
        }
    }

    @Override
    public final String rrToString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(this.precedence);
        if (this.gateway != null) {
            stringBuffer.append(" ");
            stringBuffer.append(this.gateway.getHostAddress());
        }
        if (this.key != null) {
            stringBuffer.append(" ");
            stringBuffer.append(this.key);
        }
        return stringBuffer.toString();
    }

    @Override
    public final void rrToWire(DnsOutput dnsOutput, DnsCompression dnsCompression, boolean z) {
        dnsOutput.writeU8(this.precedence);
        InetAddress inetAddress = this.gateway;
        if (inetAddress != null) {
            int i = (135 - this.precedence) / 8;
            dnsOutput.writeBytes(16 - i, i, inetAddress.getAddress());
        }
        GatewayKey gatewayKey = this.key;
        if (gatewayKey != null) {
            gatewayKey.rrToWire(dnsOutput, null, z);
        }
    }
}
