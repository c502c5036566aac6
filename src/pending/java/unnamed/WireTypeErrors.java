/*
 * Throws the invalid wire type error for a protocol message tag, so the method never returns
 * normally.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgzj;

public final class WireTypeErrors {
    public static void throwInvalidWireType() throws zzgzj {
        throw new zzgzj("Protocol message tag had invalid wire type.");
    }
}
