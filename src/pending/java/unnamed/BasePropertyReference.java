/*
 * Declares an abstract property reference whose only code passes its five constructor arguments on
 * to ReferenceBase.
 */
package unnamed;

public abstract class BasePropertyReference extends ReferenceBase implements PropertyAccess {
    public BasePropertyReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
