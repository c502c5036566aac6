/*
 * Groups a language identifier client, a duration, an include-all flag, a request object and a
 * metadata object so they travel as one value; the constructor only stores each argument in a
 * final field without checks.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_language_id_common.zzhx;
import com.google.android.gms.internal.mlkit_language_id_common.zzja;

public final class LanguageIdRequest {
    public final com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl client;
    public final long duration;
    public final boolean includeAll;
    public final zzhx request;
    public final zzja metadata;

    public LanguageIdRequest(com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl client, long duration, boolean includeAll, zzhx request, zzja metadata) {
        this.client = client;
        this.duration = duration;
        this.includeAll = includeAll;
        this.request = request;
        this.metadata = metadata;
    }
}
