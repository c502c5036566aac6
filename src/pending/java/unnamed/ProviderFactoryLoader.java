/*
 * Builds a WebView provider factory once, in the holder class's static initializer, which runs on
 * first access to ProviderFactoryHolder.factory. loadProviderFactoryHandler finds the class loader
 * of the installed WebView implementation, loads SupportLibReflectionUtil from it and calls its
 * static createWebViewProviderFactory to get an InvocationHandler. That handler is wrapped in a
 * proxy of the boundary interface, and the proxy is wrapped in ProviderFactoryAdapter.
 */
package unnamed;

import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public final class ProviderFactoryLoader {

    public static final class ProviderFactoryHolder {
        public static final WebViewProviderFactory factory = createProviderFactory();

        private static WebViewProviderFactory createProviderFactory() {
            try {
                InvocationHandler handler = loadProviderFactoryHandler();
                return new ProviderFactoryAdapter(
                    (WebViewProviderFactoryBoundaryInterface) BoundaryInterfaceReflection.createInvocationProxy(
                        WebViewProviderFactoryBoundaryInterface.class,
                        handler));
            } catch (ClassNotFoundException e) {
                // Without the glue class, fall back to the default factory.
                return new FallbackProviderFactory();
            } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e) {
                // Reflection failures other than a missing class are passed to
                // ExceptionUtil.rethrow.
                ExceptionUtil.rethrow(e);
                return null;
            }
        }
    }

    public static InvocationHandler loadProviderFactoryHandler()
            throws IllegalAccessException, InvocationTargetException, ClassNotFoundException,
                   NoSuchMethodException {
        ClassLoader classLoader;
        // From API 28, the loader comes from WebViewClassLoaderHelper. Below that, the hidden
        // static WebView.getFactory method is called reflectively, and the class loader of the
        // returned factory's class is used.
        if (Build.VERSION.SDK_INT >= 28) {
            classLoader = WebViewClassLoaderHelper.getWebViewClassLoader();
        } else {
            Object currentFactory;
            try {
                Method currentFactoryMethod = WebView.class.getDeclaredMethod("getFactory");
                currentFactoryMethod.setAccessible(true);
                currentFactory = currentFactoryMethod.invoke(null);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                ExceptionUtil.rethrow(e);
                return null;
            }
            classLoader = currentFactory.getClass().getClassLoader();
        }
        // Passing false loads the class without running its static initializers.
        Class<?> reflectionUtilsClass = Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil", false, classLoader);
        Method getProviderFactoryMethod =
                reflectionUtilsClass.getDeclaredMethod("createWebViewProviderFactory");
        return (InvocationHandler) getProviderFactoryMethod.invoke(null);
    }

}
