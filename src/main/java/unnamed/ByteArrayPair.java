/*
 * Holds two byte arrays as given; the fields are final but the array contents stay mutable.
 */
package unnamed;

public final class ByteArrayPair {
   public final byte[] first;
   public final byte[] second;

   public ByteArrayPair(byte[] first, byte[] second) {
      this.first = first;
      this.second = second;
   }
}
