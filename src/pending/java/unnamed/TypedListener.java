/*
 * Adds nothing to TypedSource; it only names the same type under another interface.
 */
package unnamed;

public interface TypedListener<T> extends TypedSource<T> {}
