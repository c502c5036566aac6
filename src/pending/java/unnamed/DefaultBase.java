/*
 * Final concrete subclass of AbstractBase; it declares no members of its own.
 */
package unnamed;

public final class DefaultBase extends AbstractBase {

}
