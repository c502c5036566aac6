/*
 * Returns a new one-element array holding a new FormatExtractor on each call.
 */
package unnamed;

public final class ExtractorFactory implements ExtractorProvider {
    @Override
    public final ContainerExtractor[] getExtractors() {
        return new ContainerExtractor[]{new FormatExtractor()};
    }
}
