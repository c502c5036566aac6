/*
 * Maps the four error correction levels to two-bit codes and back. FOR_BITS is indexed by code, so
 * its order must match each constant's bits: M=0, L=1, H=2, Q=3.
 */
package unnamed;

public enum ErrorCorrectionLevel {
    L(1),
    M(0),
    Q(3),
    H(2);
    
    private static final ErrorCorrectionLevel[] FOR_BITS = {M, L, H, Q};
    private final int bits;

    private ErrorCorrectionLevel(int bits2) {
        this.bits = bits2;
    }

    public int getBits() {
        return this.bits;
    }

    public static ErrorCorrectionLevel forBits(int bits2) {
        // Any code outside 0 to 3 calls ArgumentFailures.fail instead of indexing.
        if (bits2 >= 0 && bits2 < FOR_BITS.length) {
            return FOR_BITS[bits2];
        }
        ArgumentFailures.fail();
        return null;
    }
}
