/*
 * Generic single-method callback that receives one value of type T.
 */
package unnamed;

public interface ValueConsumer<T> {

    void accept(T t);
}
