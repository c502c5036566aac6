/*
 * Helpers that resolve kotlinx.serialization descriptors and build JVM member names.
 * resolveDescriptor uses resolveElement to find the class behind a contextual descriptor, then
 * looks that class up in a SerializersModule. qualifiedName joins an owner's JVM internal name to
 * a member name. The mj3 members keep no state.
 */
package unnamed

import java.io.File
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameSafe

class FileResolver : mj3 {
    /**
     * a ignores its arguments and b always returns null.
     */
    override fun a(key: lp6, value: bx2) = Unit
    override fun b(key: lp6): File? = null

    companion object {
        @JvmStatic
        fun resolveElement(source: kotlinx.serialization.descriptors.SerialDescriptor): kotlin.reflect.KClass<*>? {
            if (source is kotlinx.serialization.descriptors.ContextDescriptor) {
                return source.kClass
            }
            // A nullable wrapper carries no class of its own, so the search continues on the
            // descriptor it wraps. Recursion unwraps nested wrappers.
            if (source is kotlinx.serialization.internal.SerialDescriptorForNullable) {
                return resolveElement(source.original)
            }
            return null
        }

        @JvmStatic
        fun resolveDescriptor(j: kotlinx.serialization.modules.SerializersModule, source: kotlinx.serialization.descriptors.SerialDescriptor): kotlinx.serialization.descriptors.SerialDescriptor? {
            val element = resolveElement(source)
            if (element != null) {
                // No type-argument serializers are passed. The result is null when the module has
                // no contextual entry for the class.
                val wn = j.getContextual(element, emptyList())
                if (wn != null) {
                    return wn.descriptor
                }
            }
            return null
        }

        @JvmStatic
        fun qualifiedName(owner: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor, name: String): String {
            val rw = owner.fqNameSafe.toUnsafe()
            // Kotlin built-ins that map to Java classes use the Java name. For example, owner
            // kotlin.String and name "length" give "java/lang/String.length".
            val bt = kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap.mapKotlinToJava(rw)
            // Result is a prefix, "." and name; when bt is null the prefix comes from computeInternalName
            // instead.
            return (if (bt != null) kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName.internalNameByClassId(bt) else kotlin.reflect.jvm.internal.impl.load.kotlin.computeInternalName(owner, kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl)) + "." + name
        }
    }
}
