/*
 * Holds a protobuf message's default instance, its info string and its object table, and decodes a
 * flags integer from the start of the info string. hasFlag2 tests bit 2 of those flags. getSyntax
 * reads bit 1 as proto2, then bit 4 as editions, and proto3 otherwise.
 */
package unnamed;

public final class RawMessageInfo implements MessageInfo {
    public final com.google.protobuf.MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    /**
     * info must be non-empty; an empty string throws StringIndexOutOfBoundsException at charAt(0).
     */
    public RawMessageInfo(com.google.protobuf.MessageLite e0Var, String str, Object[] objArr) {
        this.defaultInstance = e0Var;
        this.info = str;
        this.objects = objArr;
        // Flags are packed into the leading chars; chars >= 0xD800 carry 13 bits each and continue.
        char charAt = str.charAt(0);
        if (charAt < '\ud800') {
            this.flags = charAt;
            return;
        }
        // Example: the chars 0xD801 then 0x0002 give i = 0xD801 & 8191 = 6145, and then flags =
        // 6145 | (2 << 13) = 22529.
        int i = charAt & 8191;
        char charAt2;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            charAt2 = str.charAt(i3);
            if (charAt2 < '\ud800') {
                break;
            }
            i |= (charAt2 & 8191) << i2;
            i2 += 13;
            i3 = i4;
        }
        this.flags = i | (charAt2 << i2);
    }

    @Override
    public final boolean hasFlag2() {
        return (this.flags & 2) == 2;
    }

    @Override
    public final com.google.protobuf.MessageLite getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final ProtoSyntax getSyntax() {
        int i = this.flags;
        // Bit 1 is checked before bit 4, so flags 5 gives PROTO2 and flags 4 gives EDITIONS.
        if ((i & 1) != 0) {
            return ProtoSyntax.PROTO2;
        }
        return (i & 4) == 4 ? ProtoSyntax.EDITIONS : ProtoSyntax.PROTO3;
    }
}
