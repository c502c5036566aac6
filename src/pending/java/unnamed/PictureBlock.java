/*
 * Metadata entry for an embedded picture. It holds a type code, MIME type, description, pixel
 * dimensions, colour depth, colour count and raw image bytes. readPicture parses these fields from
 * a ByteParser in a fixed order. applyTo passes only the type and bytes to a
 * MediaMetadata.Builder. Equality and hashing cover every field, including the content of the byte
 * array.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class PictureBlock implements Metadata.Entry {
   public final int colorCount;
   public final int depth;
   public final String description;
   public final byte[] data;
   public final int height;
   public final String mimeType;
   public final int pictureType;
   public final int width;

   public PictureBlock(int pictureType, String mimeType, String description, int width, int height, int depth, int colorCount, byte[] data) {
      this.pictureType = pictureType;
      this.mimeType = mimeType;
      this.description = description;
      this.width = width;
      this.height = height;
      this.depth = depth;
      this.colorCount = colorCount;
      this.data = data;
   }

   public static PictureBlock readPicture(ByteParser parser) {
      int pictureType = parser.readInt();
      // Each string is preceded by an int length. The MIME type is read as US-ASCII and
      // lower-cased, and the description is read as UTF-8.
      String mimeType = AsciiUtils.toLowerCase(parser.readString(parser.readInt(), StandardCharsets.US_ASCII));
      String description = parser.readString(parser.readInt(), StandardCharsets.UTF_8);
      int width = parser.readInt();
      int height = parser.readInt();
      int depth = parser.readInt();
      int colorCount = parser.readInt();
      int length = parser.readInt();
      // The array is sized straight from the stream's length field, so a negative value makes this
      // allocation throw NegativeArraySizeException.
      byte[] data = new byte[length];
      parser.readBytes(0, length, data);
      return new PictureBlock(pictureType, mimeType, description, width, height, depth, colorCount, data);
   }

   @Override
   public final void applyTo(MediaMetadata.Builder builder) {
      // Only pictureType and data reach the builder; the MIME type, description and dimension
      // fields stay on this entry.
      builder.setPicture(this.pictureType, this.data);
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (PictureBlock.class != other.getClass()) {
         return false;
      } else {
         PictureBlock picture = (PictureBlock)other;
         // Arrays.equals compares the picture bytes by content rather than by array identity.
         if (this.pictureType == picture.pictureType && this.mimeType.equals(picture.mimeType) && this.description.equals(picture.description) && this.width == picture.width && this.height == picture.height && this.depth == picture.depth && this.colorCount == picture.colorCount && Arrays.equals(this.data, picture.data)) {
            return true;
         } else {
            return false;
         }
      }
   }

   public final int hashCode() {
      // Folds the fields in equals order with multiplier 31, starting from 527 (17 × 31), and uses
      // Arrays.hashCode so equal byte contents hash alike.
      return ((((HashHelper.combine(HashHelper.combine((this.pictureType + 527) * 31, 31, this.mimeType), 31, this.description) + this.width) * 31 + this.height) * 31 + this.depth) * 31 + this.colorCount) * 31 + Arrays.hashCode(this.data);
   }

   public final String toString() {
      // The output leaves out the image bytes and all numeric fields.
      StringBuilder builder = new StringBuilder("Picture: mimeType=");
      builder.append(this.mimeType);
      builder.append(", description=");
      builder.append(this.description);
      return builder.toString();
   }
}
