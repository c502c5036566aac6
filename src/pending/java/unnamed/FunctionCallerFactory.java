/*
 * Computes the reflective caller for a function. Its descriptor is mapped to a member signature,
 * and the kind of signature picks a Java constructor or method. That member then becomes a caller
 * for static, instance, bound or JvmStatic use, and the caller is wrapped together with the
 * descriptor. Annotation constructors, Java annotation methods and primary constructors of value
 * classes get their own callers, which are returned early and skip that wrap. Any throwable raised
 * on the way is rethrown unchanged.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class FunctionCallerFactory implements Function0 {
    public final ReflectFunction function;

    public FunctionCallerFactory(ReflectFunction function) {
        this.function = function;
    }

    @Override
    public final Object invoke() {
        try {
            ReflectFunction function = this.function;
            DeclarationContainer data = function.container;
            MappedClassName defaultClassName = SignatureMapper.DEFAULT_CLASS_NAME;
            MemberSignature c = SignatureMapper.mapSignature(function.getDescriptor());
            Executable executable = null;
            if (c instanceof MemberSignature.FieldSignature) {
                // Annotation constructors get a positional caller built from the class and the
                // parameter names in declaration order.
                if (function.isAnnotationConstructor()) {
                    Class b = data.getJClass();
                    Iterable parameters = function.getParameters();
                    ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(parameters, 10));
                    for (Object next : parameters) {
                        String name = ((ReflectParameter) next).getName();
                        name.getClass();
                        list.add(name);
                    }
                    return new AnnotationCaller(b, list, AnnotationCaller.CallMode.POSITIONAL_CALL, AnnotationCaller.Origin.KOTLIN);
                }
                String a2 = ((MemberSignature.FieldSignature) c).descriptor.suffix;
                data.getClass();
                a2.getClass();
                Class b2 = data.getJClass();
                // The descriptor suffix is parsed into parameter classes, which must match a
                // declared constructor's parameter list exactly.
                ArrayList a3 = data.parseParameterTypes(a2, false).types;
                try {
                    Class[] types = (Class[]) a3.toArray(new Class[0]);
                    executable = b2.getDeclaredConstructor(Arrays.copyOf(types, types.length));
                } catch (NoSuchMethodException e) {
                    // no matching constructor: executable stays null and is reported below
                }
            } else if (c instanceof MemberSignature.PropertySignature) {
                ClassId w = function.getDescriptor();
                ClassId containing = w.getContainingDeclaration();
                containing.getClass();
                // A primary constructor of a value class gets a dedicated caller built from the
                // descriptor suffix and the non-null return type, instead of a looked-up member.
                if (ValueClasses.isValueClass(containing)) {
                    if (w instanceof ConstructorDecl) {
                        if (((ConstructorDecl) w).isPrimary()) {
                            return new ValueClassCaller.PrimaryConstructor(function.getDescriptor(), data, ((MemberSignature.PropertySignature) c).descriptor.suffix,
                                Objects.requireNonNull(function.getDescriptor().getReturnType()));
                        }
                    }
                }
                JvmMemberSignature.AppendKey appendKey = ((MemberSignature.PropertySignature) c).descriptor;
                // The signature's prefix and suffix are used to look up the method in the
                // container.
                executable = data.findMethodBySignature(appendKey.prefix, appendKey.suffix);
            } else if (c instanceof MemberSignature.MethodSignature) {
                executable = ((MemberSignature.MethodSignature) c).method;
                // getClass acts as a null check on the member carried by the signature.
                executable.getClass();
            } else if (c instanceof MemberSignature.ConstructorSignature) {
                executable = ((MemberSignature.ConstructorSignature) c).constructor;
                executable.getClass();
            } else if (c instanceof MemberSignature.ClassMethodsSignature) {
                List<Method> methods = ((MemberSignature.ClassMethodsSignature) c).methods;
                Class b3 = data.getJClass();
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(methods, 10));
                Iterator<Method> it = methods.iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next().getName());
                }
                // Java annotation methods are listed by name, and the Method objects themselves
                // are also passed to the caller.
                return new AnnotationCaller(b3, arrayList, AnnotationCaller.CallMode.POSITIONAL_CALL, AnnotationCaller.Origin.JAVA, methods);
            } else {
                // Signature kinds other than these five are reported as an unmatched branch.
                Assertions.noWhenBranchMatched();
                return null;
            }
            Caller a;
            // A null executable, left by a constructor that was not found, matches neither type
            // and ends in the ReflectionInternalError below, which names the descriptor and the
            // null member.
            if (executable instanceof Constructor) {
                a = function.createConstructorCaller((Constructor) executable, function.getDescriptor(), false);
            } else if (executable instanceof Method) {
                Method method = (Method) executable;
                // A non-static method gets a bound caller holding the receiver, coerced against
                // the descriptor, when the function is bound; otherwise it gets an unbound
                // instance caller.
                if (!Modifier.isStatic(method.getModifiers())) {
                    a = function.isBound()
                            ? new Caller.MethodCaller.BoundInstance(method, CallerHelpers.coerceReceiver(function.boundReceiver, function.getDescriptor()))
                            : new Caller.MethodCaller.Instance(method, false, 6);
                } else if (function.getDescriptor().getAnnotations().findAnnotation(JvmNames.JVM_STATIC) != null) {
                    a = function.isBound()
                            ? new Caller.MethodCaller.BoundJvmStaticInObject(method, false, 4)
                            : new Caller.MethodCaller.JvmStaticInObject(method, true, 4);
                } else {
                    a = function.createStaticMethodCaller(method);
                }
            } else {
                throw new ReflectionInternalError("Could not compute caller for function: " + function.getDescriptor() + " (member = " + executable + ")", 0);
            }
            // Every caller built from a constructor or a method passes through this wrap with the
            // function's descriptor.
            return CallerHelpers.wrapValueClassAware(function.getDescriptor(), a, false);
        } catch (Throwable thrown) {
            // Exceptions thrown above, checked or unchecked and including the internal error,
            // leave invoke unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable unchanged, checked ones included
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
