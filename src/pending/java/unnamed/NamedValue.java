/*
 * Holds one string name, set once by the constructor.
 */
package unnamed;

public final class NamedValue {
    public final String name;

    public NamedValue(String str) {
        this.name = str;
    }
}
