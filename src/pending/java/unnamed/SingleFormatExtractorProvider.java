/*
 * Returns a new one-element array holding a fresh SingleFormatExtractor on every call.
 */
package unnamed;

public final class SingleFormatExtractorProvider implements ExtractorProvider {
    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[]{new SingleFormatExtractor()};
    }
}
