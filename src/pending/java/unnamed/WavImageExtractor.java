/*
 * Recognises a RIFF file whose form type is WEBP, and hands all setup, reading and seeking to a
 * SingleSampleExtractor for "image/webp". sniff only peeks, so read sees the input from its start.
 */
package unnamed;

import java.io.IOException;

/**
 * Extracts WebP images.
 */
public final class WavImageExtractor implements Extractor {
  
  public final SingleSampleExtractor wavReader;

  public final ParsableByteArray scratch;

  public WavImageExtractor() {
    scratch = new ParsableByteArray(4);
    wavReader = new SingleSampleExtractor(-1, -1, "image/webp");
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    scratch.reset(4);

      byte[] sc = scratch.data;
      DefaultExtractorInput inp = (DefaultExtractorInput)input;

    inp.peekFully(sc, 0, 4, false);

    // "RIFF"
    if (scratch.readUnsignedInt() != 1380533830L) {
      return false;
    }

    // Skips the four-byte size field that sits between the RIFF tag and the form type.
    inp.advancePeekPosition(4, false);

    // reset rewinds scratch, so the second tag is read from offset 0.
    scratch.reset(4);

    inp.peekFully(scratch.data, 0, 4, false);
    // "WEBP"
    if (scratch.readUnsignedInt() != 1464156752L) {
      return false;
    }
    return true;
  }

  @Override
  public void init(ExtractorOutput output) {

    wavReader.init(output);
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException
  {
      return wavReader.read(input, seekPosition);
  }

  @Override
  public void seek(long position, long timeUs) {
    wavReader.seek(position, timeUs);
  }

  @Override
  public void release() {
    // Do nothing.
  }
}
