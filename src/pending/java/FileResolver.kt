package unnamed

import java.io.File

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
                return null
            }
            if (source is kotlinx.serialization.internal.SerialDescriptorForNullable) {
                return resolveElement(source.original)
            }
            return null
        }

        @JvmStatic
        fun resolveDescriptor(j: kotlinx.serialization.modules.SerializersModule, source: kotlinx.serialization.descriptors.SerialDescriptor): kotlinx.serialization.descriptors.SerialDescriptor? {
            val element = resolveElement(source)
            if (element != null) {
                val wn = j.getContextual(element, emptyList())
                if (wn != null) {
                    return wn.descriptor
                }
            }
            return null
        }

        @JvmStatic
        fun qualifiedName(owner: us1, name: String): String {
            val rw = wb3.g(owner).i()
            val bt = se6.f(rw)
            // Result is a prefix, "." and name; when bt is null the prefix comes from t82.b
            // instead.
            return (if (bt != null) fj6.e(bt) else t82.b(owner, rz3.b)) + "." + name
        }
    }
}
