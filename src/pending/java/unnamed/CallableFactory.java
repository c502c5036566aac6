/*
 * Builds, on demand, the reflective caller for a ReflectFunction, using the default method that
 * container.findDefaultMethod finds or a constructor found with extra parameters. invoke maps the
 * descriptor's signature through SignatureMapper and branches on its kind. Kotlin methods may
 * borrow the signature of an overridden interface function. Annotation constructors return an
 * AnnotationCtorCaller directly. Every other path wraps the executable it found in a constructor
 * or method caller and passes it to ValueClassCallers.createIfNeeded. The result is null when no
 * executable is found.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CallableFactory implements Function0 {
    /**
     * Source of the descriptor, container, parameters and plain caller that invoke reads; it stays
     * fixed for the object's life.
     */
    public final ReflectFunction callable;

    public CallableFactory(ReflectFunction callable) {
        this.callable = callable;
    }

    @Override
    public final Object invoke() {
        try {
            ReflectFunction callable = this.callable;
            DeclarationContainer container = callable.container;
            ClassIdentifier classId = SignatureMapper.CLASS_ID;
            FunctionSignature signature = SignatureMapper.mapSignature(callable.descriptor());
            Executable executable;
            if (signature instanceof FunctionSignature.KotlinMethod) {
                Declaration descriptor = callable.descriptor();
                Declaration owner = descriptor.containingDeclaration();
                // The primary constructor of a multi-field value class gets an error, not a
                // caller; the message names the owning declaration.
                if (DescriptorChecks.isMultiFieldValueClass(owner) && descriptor instanceof ConstructorDeclaration && ((ConstructorDeclaration) descriptor).isPrimary()) {
                    throw new ReflectionInternalError(callable.descriptor().containingDeclaration() + " cannot have default arguments", 0);
                }
                FunctionDeclaration function = callable.descriptor();
                List<ValueParameter> parameters = function.valueParameters();
                // an interface function without own default values takes its defaults from an overridden function
                FunctionDeclaration defaultsSource;
                // Leaving noSource means the function's own signature is used: this happens when
                // any own parameter declares a default, for example f(a, b = 1). Leaving
                // checkInterface with no parameter defaults leads to the interface search below.
                resolved: {
                    noSource: {
                        checkInterface: {
                            if (!parameters.isEmpty()) {
                                Iterator<ValueParameter> iterator = parameters.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break checkInterface;
                                    }
                                } while (!iterator.next().declaresDefaultValue());
                                break noSource;
                            }
                        }
                        Declaration functionOwner = function.containingDeclaration();
                        // The search runs only for a static member of a JVM interface function;
                        // every other case falls through to a null defaultsSource.
                        if (DescriptorChecks.isJvmInterface(functionOwner)) {
                            Member member = callable.caller().getMember();
                            if (Modifier.isStatic(member.getModifiers())) {
                                DescriptorSequence overridden = OverrideUtils.overriddenSequence(function);
                                DescriptorSequence$Iterator candidates = new DescriptorSequence$Iterator(overridden);
                                // Overridden functions are tried in sequence order, and candidates
                                // with no parameter that declares a default are skipped. The first
                                // remaining candidate ends the search: it is used if it is a
                                // FunctionDeclaration, and otherwise the result is null, as it is
                                // when the sequence runs out.
                                search: while (true) {
                                    Object candidate;
                                    if (candidates.hasNext()) {
                                        candidate = candidates.next();
                                        List<ValueParameter> candidateParameters = ((CallableDeclaration) candidate).valueParameters();
                                        if (candidateParameters.isEmpty()) {
                                            continue;
                                        }
                                        Iterator<ValueParameter> iterator = candidateParameters.iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                continue search;
                                            }
                                        } while (!iterator.next().declaresDefaultValue());
                                    } else {
                                        candidate = null;
                                    }
                                    if (candidate instanceof FunctionDeclaration) {
                                        defaultsSource = (FunctionDeclaration) candidate;
                                        break resolved;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    defaultsSource = null;
                }
                if (defaultsSource != null) {
                    // The borrowed function's mapped name and descriptor pick the method, and true
                    // is always passed as the last argument.
                    MemberSignature.MethodSig method = ((FunctionSignature.KotlinMethod) SignatureMapper.mapSignature(defaultsSource)).signature;
                    executable = container.findDefaultMethod(method.name, method.desc, true);
                } else {
                    MemberSignature.MethodSig method = ((FunctionSignature.KotlinMethod) signature).signature;
                    String name = method.name;
                    String desc = method.desc;
                    Member member = callable.caller().getMember();
                    // The last argument here is the reverse of the plain member's static modifier.
                    executable = container.findDefaultMethod(name, desc, !Modifier.isStatic(member.getModifiers()));
                }
            } else if (signature instanceof FunctionSignature.KotlinConstructor) {
                // Kotlin annotation constructors are called by parameter name. This return skips
                // the value-class wrapping at the end.
                if (callable.isAnnotationConstructor()) {
                    Class jClass = container.getJClass();
                    Iterable parameters = callable.getParameters();
                    ArrayList names = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(parameters, 10));
                    for (ReflectParameter parameter : (Iterable<ReflectParameter>) parameters) {
                        String name = parameter.getName();
                        names.add(name);
                    }
                    AnnotationCtorCaller.CallMode callMode = AnnotationCtorCaller.CallMode.CALL_BY_NAME;
                    AnnotationCtorCaller.Origin origin = AnnotationCtorCaller.Origin.KOTLIN;
                    return new AnnotationCtorCaller(jClass, names, callMode, origin);
                }
                String desc = ((FunctionSignature.KotlinConstructor) signature).signature.desc;
                Class<?> jClass = container.getJClass();
                ArrayList parameterTypes = new ArrayList<>();
                // The constructor is looked up with the list that addParametersAndMasks builds
                // from the descriptor's loaded types, not with those types alone.
                DeclarationContainer.addParametersAndMasks(parameterTypes, container.loadParameterTypes(desc, false).types, true);
                Unit unit = Unit.INSTANCE;
                try {
                    Class[] types = (Class[]) parameterTypes.toArray(new Class[0]);
                    // When no constructor matches, getDeclaredConstructor throws
                    // NoSuchMethodException; executable then becomes null and invoke returns null.
                    executable = jClass.getDeclaredConstructor(Arrays.copyOf(types, types.length));
                } catch (NoSuchMethodException e) {
                    executable = null;
                }
            } else {
                // Java annotation constructors take their names from the annotation's methods,
                // which are also handed to the caller.
                if (signature instanceof FunctionSignature.AnnotationConstructor) {
                    List<Method> methods = ((FunctionSignature.AnnotationConstructor) signature).methods;
                    Class jClass = container.getJClass();
                    ArrayList names = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(methods, 10));
                    Iterator<Method> iterator = methods.iterator();
                    while (iterator.hasNext()) {
                        names.add(iterator.next().getName());
                    }
                    AnnotationCtorCaller.CallMode callMode = AnnotationCtorCaller.CallMode.CALL_BY_NAME;
                    AnnotationCtorCaller.Origin origin = AnnotationCtorCaller.Origin.JAVA;
                    return new AnnotationCtorCaller(jClass, names, callMode, origin, methods);
                }
                // Any other signature kind leaves no executable, so invoke returns null.
                executable = null;
            }
            ReflectCaller caller;
            if (executable instanceof Constructor) {
                caller = callable.createConstructorCaller((Constructor) executable, callable.descriptor(), true);
            } else if (executable instanceof Method) {
                // A JvmStatic function whose owner is not a companion object is called as a static
                // method: bound callables get BoundStaticMethod and others get StaticMethod. The
                // cast assumes the owner is a class.
                if (callable.descriptor().getAnnotations().findAnnotation(AnnotationNames.JVM_STATIC) != null) {
                    Declaration owner = callable.descriptor().containingDeclaration();
                    if (!((ClassDeclaration) owner).isCompanionObject()) {
                        Method method = (Method) executable;
                        caller = callable.isBound() ? new ReflectCaller.MethodCaller.BoundStaticMethod(method, false, 4) : new ReflectCaller.MethodCaller.StaticMethod(method, true, 4);
                    } else {
                        caller = callable.createMethodCaller((Method) executable);
                    }
                } else {
                    caller = callable.createMethodCaller((Method) executable);
                }
            } else {
                caller = null;
            }
            if (caller != null) {
                return ValueClassCallers.createIfNeeded(callable.descriptor(), caller, true);
            }
            return null;
        } catch (Throwable undeclared) {
            // The throwable is thrown unchanged, not wrapped, so checked exceptions leave invoke
            // even though it declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast is erased, so any throwable
     * passes the compiler. The return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
