/*
 * Abstract holder that exposes a public key and a signature as raw byte arrays.
 */
package unnamed;

public abstract class ByteKeyPair {
    public abstract static class Factory {
    }

    public abstract byte[] getPublicKey();

    public abstract byte[] getSignature();
}
