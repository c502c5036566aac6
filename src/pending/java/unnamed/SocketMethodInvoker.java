/*
 * Reflectively calls an optional SSLSocket method described by its name, parameter types and an
 * optional required return type. findMethod looks up a public method on the socket's class, or on
 * the nearest public superclass when the class is not public. It rejects the method if the return
 * type does not fit. The three invoke variants differ in how they treat a missing method and
 * errors thrown by the call. invokeOrThrow reports a missing method and returns null.
 * invokeUnchecked also unwraps runtime exceptions thrown by the call. invokeVoid ignores a missing
 * method.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.net.ssl.SSLSocket;

public final class SocketMethodInvoker<T> {
    public final Class[] parameterTypes;
    public final String methodName;
    /**
     * Null means any return type is accepted.
     */
    public final Class<?> returnType;

    public SocketMethodInvoker(Class<?> cls, String str, Class... clsArr) {
        this.returnType = cls;
        this.methodName = str;
        this.parameterTypes = clsArr;
    }

    public final Method findMethod(Class<?> cls) {
        Method findPublicMethod = findPublicMethod(cls, this.methodName, this.parameterTypes);
        if (findPublicMethod == null) {
            return null;
        }
        Class<?> cls2 = this.returnType;
        // Example: a returnType of Object accepts a method returning String, while byte[].class
        // rejects it.
        if (cls2 == null || cls2.isAssignableFrom(findPublicMethod.getReturnType())) {
            return findPublicMethod;
        }
        return null;
    }

    // walks up to the nearest public class that declares a public method with this signature
    public static Method findPublicMethod(Class<?> cls, String str, Class[] clsArr) {
        Method method = null;
        if (cls == null) {
            return null;
        }
        try {
            // Bit 1 is Modifier.PUBLIC. Non-public classes are passed over, because calling a
            // method through them by reflection can fail with IllegalAccessException.
            if ((cls.getModifiers() & 1) == 0) {
                // A null superclass ends the walk and returns null.
                return findPublicMethod(cls.getSuperclass(), str, clsArr);
            }
            method = cls.getMethod(str, clsArr);
            // getMethod also finds inherited public methods. A missing method is caught below
            // while method is still null, so null is returned.
            return (method.getModifiers() & 1) != 0 ? method : null;
        } catch (NoSuchMethodException ignored) {
            return method;
        }
    }

    public final Object invokeOrThrow(SSLSocket sSLSocket, Object... objArr) throws InvocationTargetException {
        Method findMethod = findMethod(sSLSocket.getClass());
        if (findMethod == null) {
            // Returns null after reporting, so callers cannot tell a missing method from one that
            // returned null.
            Diagnostics.methodNotSupported("Method ", this.methodName, " not supported for object ", sSLSocket);
            return null;
        }
        try {
            return findMethod.invoke(sSLSocket, objArr);
        } catch (IllegalAccessException e) {
            // findMethod only yields public methods of public classes, so an access failure is
            // treated as impossible and rethrown as an AssertionError.
            AssertionError assertionError = new AssertionError("Unexpectedly could not call: ".concat(String.valueOf(findMethod)));
            assertionError.initCause(e);
            throw assertionError;
        }
    }

    public final void invokeVoid(SSLSocket sSLSocket, Object... objArr) {
        try {
            Method findMethod = findMethod(sSLSocket.getClass());
            // Unlike invokeOrThrow, a missing method is skipped silently, and an
            // IllegalAccessException is ignored as well.
            if (findMethod == null) {
                return;
            }
            try {
                findMethod.invoke(sSLSocket, objArr);
            } catch (IllegalAccessException ignored) {
            }
        } catch (InvocationTargetException e) {
            // Runtime exceptions thrown by the socket method surface unchanged. Checked exceptions
            // and Errors are wrapped in an AssertionError.
            Throwable cause = e.getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(cause);
            throw assertionError;
        }
    }

    public final Object invokeUnchecked(SSLSocket sSLSocket, Object... objArr) {
        try {
            // A missing method still returns null here. Only exceptions thrown by the invoked
            // method are unwrapped.
            return invokeOrThrow(sSLSocket, objArr);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            if (!(cause instanceof RuntimeException)) {
                AssertionError assertionError = new AssertionError("Unexpected exception");
                assertionError.initCause(cause);
                throw assertionError;
            }
            throw (RuntimeException) cause;
        }
    }
}
