/*
 * Adds nothing to BaseFieldAccessor; its constructor passes all five arguments straight through.
 */
package unnamed;

public final class FieldAccessor2 extends BaseFieldAccessor {
    public FieldAccessor2(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
