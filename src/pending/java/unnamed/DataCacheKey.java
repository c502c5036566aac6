/*
 * Composite cache key built from a source key and a signature key. Both feed the disk cache
 * digest, and two keys are equal only when both parts match.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements Key2 {
    public final Key2 signature;
    public final Key2 sourceKey;

    public DataCacheKey(Key2 key2, Key2 key22) {
        this.sourceKey = key2;
        this.signature = key22;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Order matters: the source is digested before the signature, so swapping the two parts
        // produces a different digest.
        this.sourceKey.updateDiskCacheKey(messageDigest);
        this.signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DataCacheKey) {
            DataCacheKey dataCacheKey = (DataCacheKey) obj;
            if (this.sourceKey.equals(dataCacheKey.sourceKey) && this.signature.equals(dataCacheKey.signature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The 31 multiplier weights the source, so keys with their parts swapped usually hash
        // differently.
        return this.signature.hashCode() + (this.sourceKey.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + "}";
    }
}
