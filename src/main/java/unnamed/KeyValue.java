/*
 * Pairs a String key with a value of any type. Both fields are final and are set only in the
 * constructor.
 */
package unnamed;

public final class KeyValue<T> {

    public final String key;
    public final T value;

    public KeyValue(String key, T value) {
        this.key = key;
        this.value = value;
    }

}
