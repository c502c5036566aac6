package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A media library's container mime type choice that MediaUtils carried (TrackInfo and MimeTypeChecks are that
 * library's; nothing in the app calls it). Split out of MediaUtils so that the app's part builds; it stays in
 * src/pending.
 */
public final class MediaUtilsParts {
    /**
     * Any video track returns "video/mp4" at once. Otherwise any audio track gives "audio/mp4",
     * and image-only lists map HEIC to "image/heif" and keep AVIF. Everything else, including an
     * empty list, gives "application/mp4".
     */
    public static String getMimeType(ArrayList arrayList) {
        boolean z = false;
        String str2 = null;
        for (TrackInfo trackInfo : (ArrayList<TrackInfo>) arrayList) {
            String str4 = trackInfo.source.format.mimeType;
            if (MimeTypeChecks.isVideo(str4)) {
                return "video/mp4";
            }
            if (MimeTypeChecks.isAudio(str4)) {
                z = true;
            } else if (MimeTypeChecks.isImage(str4)) {
                // A later HEIC or AVIF track overwrites an earlier choice, and other image types
                // leave it unchanged.
                if (Objects.equals(str4, "image/heic")) {
                    str2 = "image/heif";
                } else if (Objects.equals(str4, "image/avif")) {
                    str2 = "image/avif";
                }
            }
        }
        if (z) {
            return "audio/mp4";
        }
        return str2 != null ? str2 : "application/mp4";
    }
}
