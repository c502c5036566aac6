/*
 * Companion-only helper holding a lazily created shared instance, a composable that builds a saved
 * navigation host with the given navigators attached, and a method that throws
 * SerializationException for unresolved polymorphic subclasses.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.serialization.SerializationException

class SerialHelper {

    companion object {

        lateinit var instance: SerialHelper

        /**
         * Must run before instance is read, since reading an unset lateinit throws
         * UninitializedPropertyAccessException.
         */
        fun ensureInstance() {
            if (!this::instance.isInitialized) {
                instance = SerialHelper()
            }
        }

        @Composable
        fun rememberComposeHost(vararg servers: NavigatorBase): NavigationHandler {
            val context = PlatformLocals.localContext.current as Context
            val navState = NavigationState()
            val navStateSaver = MultiActionCallback3(context, 1)
            val saver = SaverPair(navState, navStateSaver)
            // Only this initializer is remembered, keyed on context; the state and saver are
            // recreated on every call.
            val init = remember(context) { SwitchSupplier3(context, 1) }
            // The navigators are added inside apply, outside remember, so this loop runs on every
            // call.
            val host = (StateFactory2.rememberSaved(*servers, saver = saver, init = init) as NavigationHandler).apply {
                for (server in servers) {
                    this.controller.navigators.add(server)
                }
            }
            return host
        }

        fun throwSubclassNotFound(baseClass: ClassInfo, className: String?): Nothing {
            val discr = "in the polymorphic scope of '${baseClass.simpleName()}'"
            // A known class name yields registration advice; a null name reports a missing class
            // discriminator instead.
            val message = className?.let {
                "Serializer for subclass '$className' is not found $discr.\n" +
                        "Check if class with serial name '$className' exists and serializer is registered in a corresponding SerializersModule.\n" +
                        "To be registered automatically, class '$className' has to be '@Serializable', and the base class '${baseClass.simpleName()}' has to be sealed and '@Serializable'."

            } ?: buildString {
                append("Class discriminator was missing and no default serializers were registered $discr.")

            }
            throw SerializationException(message)
        }
    }
}
