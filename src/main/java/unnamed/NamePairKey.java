/*
 * Value key made of a name, a title and a start and end index. equals and hashCode cover all four
 * fields, so equal keys match in hash-based maps and sets.
 */
package unnamed;

import java.util.Objects;

public final class NamePairKey {
   public final String name;
   public final String title;
   public final int startIndex;
   public final int endIndex;

   public NamePairKey(String name, String title, int startIndex, int endIndex) {
      this.name = name;
      this.title = title;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof NamePairKey)) {
         return false;
      } else {
         NamePairKey that = (NamePairKey)o;
         // The int fields are compared first because they are cheap; the strings go through
         // Objects.equals, so two null names or two null titles count as equal.
         if (this.startIndex != that.startIndex) {
            return false;
         } else if (this.endIndex != that.endIndex) {
            return false;
         } else {
            return !Objects.equals(this.name, that.name) ? false : Objects.equals(this.title, that.title);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same four fields that equals compares, with the ints boxed, so equal keys
      // always get equal hash codes.
      Object[] values = new Object[]{this.name, this.title, this.startIndex, this.endIndex};
      return Objects.hash(values);
   }
}
