package unnamed;

import com.google.common.collect.ImmutableList;

import java.io.IOException;

/**
 * Media format extractor.
 */
public interface ContainerExtractor {
    /**
     * Returns the extractor doing the actual work; by default this instance.
     */
    default ContainerExtractor getUnwrapped() {
        // A non-wrapping extractor can keep this default.
        return this;
    }

    /**
     * Returns an immutable list of subsequent elements; empty by default.
     */
    default ImmutableList getSubsequentElements() {
        // ImmutableList.of() returns Guava's shared empty list, which callers cannot modify.
        return ImmutableList.of();
    }

    /**
     * Returns whether this extractor can extract samples from the given input.
     *
     * @param input The {@link ExtractorInput} to sniff.
     * @throws IOException If an error occurs reading from the input.
     */
    boolean sniff(ExtractorInput input) throws IOException;

    /**
     * Initializes the extractor with an {@link ExtractorOutput}.
     *
     * @param output An {@link ExtractorOutput} to receive extracted data.
     */
    void init(ExtractorOutput output);

    /**
     * Extracts samples from the {@link ExtractorInput}.
     *
     * @param input The input to read from.
     * @param seekPosition Holder for a position to seek to.
     * @throws IOException If an error occurs reading from the input.
     */
    int read(ExtractorInput input, PositionHolder2 seekPosition)
            throws IOException;

    /**
     * Notifies the extractor that a seek has occurred.
     *
     * @param position The position in the stream from where data will be provided.
     * @param timeUs   The timestamp in microseconds for the new sample to be returned.
     */
    void seek(long position, long timeUs);

    /**
     * Releases any held resources.
     */
    void release();
}
