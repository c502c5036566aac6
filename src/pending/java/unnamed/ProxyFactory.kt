/*
 * Builds a JDK dynamic proxy for one interface and routes every call to ProxyHandler. The handler
 * gets the interface, params, the method list and two Lazy values. Their initializers are a
 * MapAccessor over params and a ClassDelegate, so each result is computed only on first access.
 */
package unnamed

import java.lang.reflect.Method
import java.lang.reflect.Proxy

class ProxyFactory {
    companion object {
        fun <T : Any> createProxy(
            interfaceClass: Class<T>,
            params: Map<String, Any?>?,
            methods: List<Method>,
        ): T {
            @Suppress("UNCHECKED_ASSIGNMENT", "RemoveExplicitTypeArguments")
            val serializedParams = lazy<MapAccessor>(MapAccessor(params))
            val implementationClass =
                lazy<Class<*>>(ClassDelegate(0, interfaceClass, params))
            val proxy = Proxy.newProxyInstance(
                interfaceClass.classLoader,
                arrayOf(interfaceClass),
                ProxyHandler(
                    interfaceClass,
                    params,
                    implementationClass,
                    serializedParams,
                    methods
                )
            )

            // The cast holds because the proxy was created to implement interfaceClass.
            @Suppress("UNCHECKED_CAST")
            return proxy as T
        }
    }
}
