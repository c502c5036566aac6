/*
 * Value type that pairs a NamedItem name with an optional title and a URL. Equality and hashing
 * cover all three fields, while toString shows only the name and url.
 */
package unnamed;

import java.util.Objects;

public final class NamedUrl extends NamedItem {
   public final String title;
   public final String url;

   public NamedUrl(String name, String title, String url) {
      super(name);
      this.title = title;
      this.url = url;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && NamedUrl.class == other.getClass()) {
         NamedUrl namedUrl = (NamedUrl)other;
         // title may be null and is compared with Objects.equals, while name and url are
         // dereferenced directly.
         if (this.name.equals(namedUrl.name) && Objects.equals(this.title, namedUrl.title) && this.url.equals(namedUrl.url)) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public final int hashCode() {
      int nameHash = HashHelper.combine(527, 31, this.name);
      String title = this.title;
      // A null title adds 0 here, which keeps hashing consistent with the null-tolerant equals.
      int partial = (nameHash + (title != null ? title.hashCode() : 0)) * 31;
      return this.url.hashCode() + partial;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.name);
      builder.append(": url=");
      builder.append(this.url);
      return builder.toString();
   }
}
