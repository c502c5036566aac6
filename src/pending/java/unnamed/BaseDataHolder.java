/*
 * Abstract subclass of DataObject that adds no members of its own.
 */
package unnamed;

public abstract class BaseDataHolder extends DataObject {
}
