/*
 * Recognises AVIF still images by peeking at the start of the input, and hands reading, seeking
 * and output setup to a single-image extractor.
 */
package unnamed;

import java.io.IOException;

public final class AvifExtractor implements Extractor {
   public final SingleImageExtractor delegate;
   public final ParsableByteArray scratch;

   public AvifExtractor() {
      // Holds one four-byte big-endian unsigned int per header comparison.
      this.scratch = new ParsableByteArray(4);
      this.delegate = new SingleImageExtractor(-1, -1, "image/avif");
   }

   @Override
   public final int read(ExtractorInput input, PositionHolder2 positionHolder) throws IOException {
      return this.delegate.read(input, positionHolder);
   }

   @Override
   public final boolean sniff(ExtractorInput input) throws IOException {
      DefaultExtractorInput extractorInput = (DefaultExtractorInput)input;
      // The first four bytes are skipped unchecked before the two comparisons.
      extractorInput.advancePeekPosition(4, false);
      ParsableByteArray buffer = this.scratch;
      // Resetting puts the read position at offset 0, so readUnsignedInt reads the bytes just
      // peeked.
      buffer.reset(4);
      boolean matches = false;
      extractorInput.peekFully(buffer.data, 0, 4, false);
      // box type "ftyp" followed by the brand "avif"
      if (buffer.readUnsignedInt() == 1718909296L) {
         buffer.reset(4);
         // The peek position has moved past the first value, so this reads the next four bytes.
         extractorInput.peekFully(buffer.data, 0, 4, false);
         if (buffer.readUnsignedInt() == 1635150182L) {
            matches = true;
         }
      }

      return matches;
   }

   @Override
   public final void seek(long position, long timeUs) {
      this.delegate.seek(position, timeUs);
   }

   @Override
   public final void init(ExtractorOutput output) {
      this.delegate.init(output);
   }

   @Override
   public final void release() {
   }
}
