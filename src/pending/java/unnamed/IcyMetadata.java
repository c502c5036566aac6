/*
 * Metadata entry that holds the raw ICY bytes plus the title and URL. Only a non-null title is
 * copied into a MediaInfo builder; equality and hashing depend only on the raw bytes.
 */
package unnamed;

import java.util.Arrays;

public final class IcyMetadata implements Metadata2.Entry {
    public final byte[] data;
    public final String title;
    public final String url;

    public IcyMetadata(byte[] data, String title, String url) {
        this.data = data;
        this.title = title;
        this.url = url;
    }

    @Override
    public final void applyTo(MediaInfo.Builder builder) {
        String title = this.title;
        // A null title leaves the builder's existing title unchanged, and the URL is never
        // applied.
        if (title != null) {
            builder.title = title;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check keeps subclasses from being equal. Two entries with the same bytes
        // are equal even if their title or URL differ.
        return obj != null && IcyMetadata.class == obj.getClass() && Arrays.equals(this.data, ((IcyMetadata) obj).data);
    }

    @Override
    public final int hashCode() {
        // This matches equals: the hash uses the same raw bytes and nothing else.
        return Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        return StringBuilderIntFinisher.finish(this.data.length, "\"", StringConcat2.concat5("ICY: title=\"", this.title, "\", url=\"", this.url, "\", rawMetadata.length=\""));
    }
}
