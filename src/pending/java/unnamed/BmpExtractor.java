/*
 * Lets media3 read a BMP file as a single image sample. One wrapped extractor is built per
 * instance, so sniff, init, read and seek all act on the same shared state.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

/**
 * Every call is passed to a SingleSampleExtractor built with 16973, 2 and "image/bmp".
 */
public final class BmpExtractor implements Extractor {
    public final SingleSampleExtractor a = new SingleSampleExtractor(16973, 2, "image/bmp");

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        return this.a.read(extractorInput, positionHolder);
    }

    /**
     * Empty body: the wrapped extractor is not released through this method.
     */
    @Override
    public final void release() {
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        return this.a.sniff(extractorInput);
    }

    /**
     * Per Extractor.seek, j is the byte position and j2 the time in microseconds.
     */
    @Override
    public final void seek(long j, long j2) {
        this.a.seek(j, j2);
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.a.init(extractorOutput);
    }
}
