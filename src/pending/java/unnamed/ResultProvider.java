/*
 * Supplies a Result through its single method, provide().
 */
package unnamed;

public interface ResultProvider {
    Result provide();
}
