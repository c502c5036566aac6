/*
 * Holds an event list and an extras byte array and gives the pair value semantics, with equality,
 * hashing and text all treating the array by its contents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class BackendRequest {
    public final ArrayList events;
    public final byte[] extras;

    public BackendRequest(ArrayList arrayList, byte[] bArr) {
        this.events = arrayList;
        this.extras = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackendRequest)) {
            return false;
        }
        BackendRequest backendRequest = (BackendRequest) obj;
        // Two requests with separate but byte-equal arrays are equal.
        return this.events.equals(backendRequest.events) && Arrays.equals(this.extras, backendRequest.extras);
    }

    @Override
    public final int hashCode() {
        // Hashes agree with equals because both parts use content hashes.
        return (((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras));
    }

    @Override
    public final String toString() {
        return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
    }
}
