package unnamed;

import java.io.IOException;

/** Jpeg extractor that delegates to a signature based sample extractor or to a plain one, depending on flags. */
public final class JpegOptionalExtractor implements Extractor {

  public final Extractor delegate;

  public JpegOptionalExtractor(int flags) {
    // Only bit 0 of flags matters; it selects the signature-based extractor. Every Extractor call
    // is forwarded to the chosen delegate.
    if ((flags & 1) != 0) {
      // 0xFFD8 is the two-byte JPEG start-of-image marker.
      delegate = new SignatureSampleExtractor(/* jpegSignature = */ 0xFFD8, /* jpegSignatureLength = */ 2, "image/jpeg");
    } else {
      delegate = new PlainJpegExtractor();
    }
  }

  @Override
  public final int read(ExtractorInput input, PositionHolder2 seekPosition) throws IOException {
    return delegate.read(input, seekPosition);
  }

  @Override
  public final boolean sniff(ExtractorInput input) throws IOException {
    return delegate.sniff(input);
  }

  @Override
  public final void seek(long position, long timeUs) {
    delegate.seek(position, timeUs);
  }

  @Override
  public final void init(ExtractorOutput output) {
    delegate.init(output);
  }

  @Override
  public final void release() {
    delegate.release();
  }
}
