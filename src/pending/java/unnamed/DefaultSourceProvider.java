/*
 * Supplies a single TsExtractor set up with a timestamp adjuster starting at zero, no subtitle
 * MIME types and a flags value of 1.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

/** Creates an array of extractors. */
public final class DefaultSourceProvider implements ExtractorProvider {
    @Override
    public final Extractor[] createSources() {
        // Each call builds a new adjuster, so extractors from separate calls never share timestamp
        // state.
        TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);

        ImmutableList<String> subtitleMimeTypes = ImmutableList.of();
        PayloadReaderFactory pesPayloadReaderFactory = new PayloadReaderFactory(subtitleMimeTypes);
        int flagsOverride = 1;
        SubtitleParser.Factory esInfoFactory = SubtitleParser.Factory.DEFAULT;
        return new Extractor[]{new TsExtractor(flagsOverride, esInfoFactory, timestampAdjuster, pesPayloadReaderFactory)};
    }
}
