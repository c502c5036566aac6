/*
 * Reads one emoji entry from the FlatBuffers-style metadata table held by a MetadataRepo.
 * getReader positions a per-thread reader at entry index in the table's entry vector, and
 * getCodepoint and toString read that entry's fields through its vtable offsets. The reader is
 * shared by all instances on one thread and repositioned on every getReader call. A reader
 * obtained earlier on the same thread therefore points wherever the latest call on that thread
 * placed it.
 */
package unnamed;

import androidx.emoji2.text.MetadataRepo;

import java.nio.ByteBuffer;

public final class EmojiMetadataIndex {
   public static final ThreadLocal<MetadataItem> READER_CACHE = new ThreadLocal<>();
   public volatile int lookupCache = 0;
   public final MetadataRepo metadata;
   public final int index;

   public EmojiMetadataIndex(MetadataRepo metadata, int index) {
      this.metadata = metadata;
      this.index = index;
   }

   public final int getCodepoint(int index) {
      ShortBufferReader reader = this.getReader();
      // __offset returns 0 when the field is absent from the entry, and then codepoint 0 is
      // returned.
      int offset = reader.__offset(16);
      if (offset != 0) {
         ByteBuffer buffer = reader.buffer;
         int vectorPosition = offset + reader.position;
         // The int at the field is an offset relative to its own position; adding it finds the
         // vector's length prefix, and +4 skips that prefix. For example, a field at 100 holding
         // 20 puts the length at 120 and element 2 at 124 + 8 = 132.
         return buffer.getInt(index * 4 + (buffer.getInt(vectorPosition) + vectorPosition + 4));
      }

      return 0;
   }

   // Points the per-thread reader at this entry of the metadata table (field 6 holds the entry vector).
   public final MetadataItem getReader() {
      ThreadLocal<MetadataItem> threadLocal = READER_CACHE;
      MetadataItem reader = threadLocal.get();
      if (reader == null) {
         reader = new MetadataItem();
         threadLocal.set(reader);
      }

      ShortBufferReader table = this.metadata.getMetadataList();
      int offset = table.__offset(6);
      if (offset != 0) {
         int vectorPosition = offset + table.position;
         int vectorStart = table.buffer.getInt(vectorPosition) + vectorPosition + 4;
         int elementPosition = this.index * 4 + vectorStart;
         // Each vector element stores an offset relative to itself, so adding elementPosition
         // gives the absolute start of the entry's table.
         int indirectOffset = table.buffer.getInt(elementPosition) + elementPosition;
         ByteBuffer buffer = table.buffer;
         reader.buffer = buffer;
         if (buffer != null) {
            reader.position = indirectOffset;
            // The entry's vtable lies at the table start minus the signed int stored there, and
            // its first short gives the vtable's size.
            int vtableOffset = reader.vtableOffset = indirectOffset - buffer.getInt(indirectOffset);
            reader.vtableSize = reader.buffer.getShort(vtableOffset);
            return reader;
         }

         // With no buffer, the reader's position and vtable values are reset to 0.
         reader.position = 0;
         reader.vtableOffset = 0;
         reader.vtableSize = 0;
      }

      return reader;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(super.toString());
      builder.append(", id:");
      ShortBufferReader idReader = this.getReader();
      int bufOffset = idReader.__offset(4);
      int i = 0;
      // Field 4 is printed as the id in hex, or 0 when the field is absent.
      builder.append(Integer.toHexString(bufOffset != 0 ? idReader.buffer.getInt(bufOffset + idReader.position) : 0));
      builder.append(", codepoints:");
      ShortBufferReader countReader = this.getReader();
      int vectorOffset = countReader.__offset(16);
      int count;
      if (vectorOffset != 0) {
         int vectorPosition = vectorOffset + countReader.position;
         // No +4 is added here, because this read is of the length prefix itself, which gives the
         // number of codepoints.
         int vectorStart = countReader.buffer.getInt(vectorPosition) + vectorPosition;
         count = countReader.buffer.getInt(vectorStart);
      } else {
         count = 0;
      }

      // Each getCodepoint call repositions the shared reader again, so the loop stays correct even
      // though it calls getReader once per codepoint.
      for (; i < count; ++i) {
         builder.append(Integer.toHexString(this.getCodepoint(i)));
         builder.append(" ");
      }

      return builder.toString();
   }
}
