/*
 * A value key built from three classes for hash-based lookups; equality and hash use all three,
 * and only the third may be null.
 */
package unnamed;

public final class MultiClassKey {
   public Class<?> first;
   public Class<?> second;
   public Class<?> third;

   public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && MultiClassKey.class == other.getClass()) {
         MultiClassKey key = (MultiClassKey)other;
         // first and second are dereferenced directly, so a key with either one null throws
         // NullPointerException here or in hashCode.
         if (!this.first.equals(key.first)) {
            return false;
         } else if (!this.second.equals(key.second)) {
            return false;
         } else {
            return KeyUtil.bothNullOrEqual(this.third, key.third);
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Agrees with equals, and a null third adds 0; because the fields are public and mutable,
      // changing one after storing the key changes its hash.
      return (this.first.hashCode() * 31 + this.second.hashCode()) * 31 + (this.third != null ? this.third.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "MultiClassKey{first=" + this.first + ", second=" + this.second + "}";
   }

   public MultiClassKey() {
   }
}
