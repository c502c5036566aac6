package unnamed;

public final class ExtractorProvider2 implements ExtractorProvider {
    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[]{new SingleFormatExtractor()};
    }
}
