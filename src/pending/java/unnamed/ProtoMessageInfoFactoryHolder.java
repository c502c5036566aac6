/*
 * Builds a composite message-info resolver for the DataStore protobuf runtime. The
 * generated-message factory is asked first, and a descriptor-based factory, found by reflection,
 * is asked second. If the reflective lookup throws any Exception, a fallback that supports no
 * class takes the second slot. The composite then resolves only the classes the generated factory
 * supports.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class ProtoMessageInfoFactoryHolder {
    /**
     * supports always returns false, so CompositeMessageInfoFactory never reaches this resolve;
     * calling resolve directly throws IllegalStateException.
     */
    public static final ClassResolver fallbackFactory = new ClassResolver() {
        @Override
        public final MessageInfo resolve(Class<?> clazz) {
            throw new IllegalStateException("This should never be called.");
        }

        @Override
        public final boolean supports(Class<?> clazz) {
            return false;
        }
    };
    public final CompositeMessageInfoFactory factory;

    public ProtoMessageInfoFactoryHolder() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, ClassNotFoundException 
    {
        // static reads that trigger class initialization
        ProtobufRuntime runtime = ProtobufRuntime.INSTANCE;
        ClassResolver descriptorFactory;
        try {
            // Looks up the static getInstance() on DescriptorMessageInfoFactory and calls it with
            // no receiver. A missing class or method, or a failed call, lands in the catch below.
            descriptorFactory = (ClassResolver) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                    .getDeclaredMethod("getInstance", null)
                    .invoke(null, null);
        } catch (Exception e) {
            descriptorFactory = fallbackFactory;
        }
        // Order matters, because resolve and supports both stop at the first factory whose
        // supports returns true.
        ClassResolver[] classResolverArr = {GeneratedMessageInfoFactory.INSTANCE, descriptorFactory};
        CompositeMessageInfoFactory compositeFactory = new CompositeMessageInfoFactory();
        compositeFactory.factories = classResolverArr;
        Charset charset = androidx.datastore.preferences.protobuf.Internal.UTF_8;
        this.factory = compositeFactory;
    }

    public static final class CompositeMessageInfoFactory implements ClassResolver 
    {
        public ClassResolver[] factories;

        @Override
        public final MessageInfo resolve(Class<?> cls) {
            // For example, a class that only the descriptor factory supports skips
            // GeneratedMessageInfoFactory and is resolved by the second entry. A class that
            // neither factory supports reaches ErrorHelper.fail.
            for (ClassResolver classResolver : this.factories) {
                if (classResolver.supports(cls)) {
                    return classResolver.resolve(cls);
                }
            }
            ErrorHelper.fail("No factory is available for message type: ".concat(cls.getName()));
            return null;
        }

        @Override
        public final boolean supports(Class<?> cls) {
            ClassResolver[] classResolverArr = this.factories;
            for (ClassResolver classResolver : classResolverArr) {
                if (classResolver.supports(cls)) {
                    return true;
                }
            }
            return false;
        }
    }

}
