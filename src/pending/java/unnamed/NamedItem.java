/*
 * Metadata entry base that holds a name and returns it from toString.
 */
package unnamed;

public abstract class NamedItem implements Metadata2.Entry {
    public final String name;

    public NamedItem(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
