/*
 * Models four forms of a property's JVM signature, each rendered by asString as a getter-style
 * name followed by a descriptor. The field and method forms work from reflection objects, the
 * Kotlin form reuses its getter's signature, and the property form builds its string once at
 * construction from proto tables.
 */
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.Method

sealed class JvmSignature {
    abstract fun asString(): String

    /**
     * Signature of a JVM field: the getter name derived from the field name and the field's type descriptor.
     */
    class FieldSignature(val field: Field) : JvmSignature() {
        override fun asString(): String = getterName(field.name) + "()" + typeDescriptor(field.type)
    }

    /**
     * Signature of a getter method, with an optional setter method.
     */
    class MethodSignature(
            val getterMethod: Method,
            val setterMethod: Method?
    ) : JvmSignature() {
        /**
         * Only the getter goes into the string; the setter is carried along but ignored here.
         */
        override fun asString(): String = methodSignature(getterMethod)
    }

    /**
     * Signature of a Kotlin property, taken from its getter if present, else from its backing field.
     */
    class PropertySignature(
            val proto: PropertyDeclaration,
            val nameResolver: PropertyProto,
            val signature: JvmProtos.PropertySignatureProto,
            val typeTable: StringTable,
            val containerSource: ProtoTypeTable
    ) : JvmSignature() {
        private val signatureString: String

        init {
            // Because this runs in init, a missing field signature throws when the object is
            // built, not when asString is called.
            signatureString = if (signature.hasGetter()) {
                typeTable.getString(signature.getter.name) + typeTable.getString(signature.getter.desc)
            } else {
                val fieldSignature = JvmProtoUtil.getJvmFieldSignature(
                        nameResolver, typeTable, containerSource, true
                ) ?: throwReflectionError(proto, "No field signature for property: ")

                val name = getterName(fieldSignature.name)

                val container = proto.containingDeclaration
                // The suffix depends on visibility: internal class members get $ plus the module
                // name, which defaults to main, with invalid characters replaced by _; private
                // members in a package fragment with a facade class get $ plus the simple class
                // name; otherwise the suffix is empty.
                val thisClassContext = when {
                    proto.visibility == Visibilities.INTERNAL && container is ProtoClassDescriptor -> {
                        val multifileClassName = container.classProto
                                .getExtensionOrNull(JvmProtos.classModuleName)?.let(typeTable::getString) ?: "main"

                        "$" + NameSanitizer.INVALID_CHARACTERS.replace(multifileClassName, "_")
                    }
                    proto.visibility == Visibilities.PRIVATE && container is PackageFragmentNode -> {
                        val source = (proto as ProtoPropertyDescriptor).containerSource
                        if (source is PackagePartSource && source.facadeClassName != null) {
                            "$" + source.className.internalName.let { dash -> SimpleName.identifier(dash.substringAfterLast('/')) }.asString()
                        } else ""
                    }
                    else -> ""
                }

                name + thisClassContext + "()" + fieldSignature.desc
            }
        }

        override fun asString(): String = signatureString
    }

    /**
     * Signature given by a getter function and a setter function.
     */
    class KotlinSignature(
            val getter: FunctionSignature.KotlinFunction,
            val setter: FunctionSignature.KotlinFunction
    ) : JvmSignature() {
        /**
         * The setter plays no part in the string.
         */
        override fun asString() = getter.signature
    }
}
