/*
 * Supplies a new one-element array holding a DefaultExtractor on each call, and offers a helper
 * that appends an index to a message and throws.
 */
package unnamed;

public final class IjModuleProvider implements ExtractorProvider {

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{new DefaultExtractor()};
    }

    public static void throwIndexOutOfBounds(final int i, final StringBuilder sb) {
        sb.append(i);
        final String str = sb.toString();
        throw new IndexOutOfBoundsException(str);
    }
}
