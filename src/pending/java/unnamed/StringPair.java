/*
 * Value pair of a normalized key and a label with field-wise equality. The static block registers
 * indices 0 and 1 once, when the class is first loaded.
 */
package unnamed;

import java.util.Objects;

public final class StringPair {

    public final String key;

    public final String label;

    static {
        ColorFormat.registerIndex(0);
        ColorFormat.registerIndex(1);
    }

    public StringPair(String key, String label) {
        // Only the key is normalized, so two pairs whose raw keys normalize to the same string
        // compare equal.
        this.key = ColorFormat.normalize(key);
        this.label = label;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null) {
            if (StringPair.class == obj.getClass()) {
                StringPair data = (StringPair) obj;
                if (!Objects.equals(this.key, data.key)) {
                    return false;
                }

                if (!Objects.equals(this.label, data.label)) {
                    return false;
                }

                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The label must be non-null here, while the key may be null. Example: label "a" gives 97
        // * 31 = 3007, plus the key's hash, or plus 0 for a null key.
        int hash = this.label.hashCode() * 31;
        String keyValue = this.key;
        return hash + (keyValue != null ? keyValue.hashCode() : 0);
    }
}
