/*
 * Base class for one-argument Kotlin property references. Reflection data comes from
 * Reflection.factory.property1, and the getter, delegate and property getter all forward to that
 * reflected object. invoke instead calls get directly, so every subclass must also be a
 * FieldAccessor, or the cast fails.
 */
package unnamed;
import kotlin.jvm.internal.Reflection;

public abstract class ReflectiveProperty extends PropertyReferenceBase implements Property1
{
    @Override
    public final ReflectFunction computeReflected()
    {
        return Reflection.factory.property1(this);
    }

    @Override
    public final Property1.Getter getPropertyGetter()
    {
        return ((Property1)getReflected()).getPropertyGetter();
    }

    @Override
    public final Object getDelegate(Object obj)
    {
        return ((Property1)getReflected()).getDelegate(obj);
    }

    @Override
    public final Property.Getter getGetter()
    {
        return ((Property1)getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object obj)
    {
        return ((FieldAccessor)this).get(obj);
    }

    public ReflectiveProperty(
            Object receiver,
            Class owner,
            String name,
            String signature,
            int arity) {
        super(receiver, owner, name, signature, arity);
    }
}
