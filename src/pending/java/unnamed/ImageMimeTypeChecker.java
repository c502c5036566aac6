/*
 * Accepts only the four listed image MIME types, compared exactly and case-sensitively. Null and
 * any other string give false.
 */
package unnamed;

public final class ImageMimeTypeChecker implements MimeTypeChecker {
    @Override
    public final boolean isSupported(String str) {
        return str != null && (str.equals("image/jpeg") || str.equals("image/webp") || str.equals("image/heic") || str.equals("image/heif"));
    }
}
