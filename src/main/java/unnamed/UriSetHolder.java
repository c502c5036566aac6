/*
 * Value holder for a raw set of URIs whose equality and hash code come from the set, so two
 * holders with equal contents compare equal. The nested entry pairs a URI with an enabled flag and
 * compares by both.
 */
package unnamed;

import android.net.Uri;

import java.util.HashSet;

public final class UriSetHolder {
    /**
     * Mutable set exposed as-is by getUris. Changing it after a holder is stored in a hash-based
     * collection changes the holder's hash code and can make the holder unfindable.
     */
    public final HashSet uris = new HashSet();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison instead of instanceof, so only a UriSetHolder, never a subclass,
        // can be equal.
        if (obj == null || UriSetHolder.class != obj.getClass()) {
            return false;
        }
        UriSetHolder cast = (UriSetHolder) obj;
        HashSet hashSet = this.uris;

        HashSet uris2 = cast.uris;

        if (!hashSet.equals(uris2)) {
            return false;
        }
        return true;
    }

    public final HashSet getUris() {
        return this.uris;
    }

    @Override
    public final int hashCode() {
        return this.uris.hashCode();
    }

    public static final class UriEntry {
        public final Uri uri;
        public final boolean isEnabled;

        /**
         * The URI must not be null, because equals and hashCode call methods on it.
         */
        public UriEntry(Uri uri2, boolean isEnabled2) {
            this.uri = uri2;
            this.isEnabled = isEnabled2;
        }

        public final Uri getUri() {
            return this.uri;
        }

        public final boolean isEnabled() {
            return this.isEnabled;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || UriEntry.class != obj.getClass()) {
                return false;
            }
            UriEntry cast = (UriEntry) obj;
            boolean flag = this.isEnabled;

            boolean isEnabled2 = cast.isEnabled;

            if (!(flag == isEnabled2 &&
                    this.uri.equals(cast.uri))) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: a URI hashing to 10 gives 310 when disabled and 311 when enabled, so the
            // flag separates otherwise equal entries.
            int i = this.uri.hashCode() * 31;
            return i + (this.isEnabled ? 1 : 0);
        }
    }
}
