/*
 * Key built from a name and two ints with value equality: names compare through TextUtils.equals,
 * so two null names match, and both ints must be equal.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public final class LinkKey implements KeyInfo {
    public String name;

    public int first;

    public int second;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LinkKey)) {
            return false;
        } else {
            LinkKey key = (LinkKey) other;
            return TextUtils.equals(this.name, key.name) && this.first == key.first && this.second == key.second;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes all three fields, so change them only while the key is not stored in a hash-based
        // collection.
        return Objects.hash(this.name, this.first, this.second);
    }
}
