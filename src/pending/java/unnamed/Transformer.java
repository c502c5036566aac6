package unnamed;

/**
 * Converts one type into another.
 *
 */
public interface Transformer<T extends Object,U extends Object> {

    /**
     * Maps one input value to one output value.
     */
    U apply(T arg);

}
