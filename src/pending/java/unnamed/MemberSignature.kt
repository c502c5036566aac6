/*
 * Gives each kind of class member a signature string. Properties and fields render their
 * descriptor once, at construction, while methods are described anew on each read. Constructors
 * build "<init>(...)V" from their parameter types' signature text. The class-methods variant takes
 * a class's declared methods, sorted by name, and joins their signature text inside the same
 * "<init>(...)V" frame.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Method

sealed class MemberSignature {

    abstract val signature: String

    class PropertySignature(private val descriptor: MemberDescriptors.PropertyDescriptor) : MemberSignature() {
        override val signature: String = descriptor.render()
    }

    class FieldSignature(private val descriptor: MemberDescriptors.PropertyDescriptor) : MemberSignature() {
        override val signature: String = descriptor.render()
    }

    class MethodSignature(private val method: Method) : MemberSignature() {
        override val signature: String
            get() = MethodDescriptors.describe(method)
    }

    class ConstructorSignature(val constructor: Constructor<*>) : MemberSignature() {
        override val signature: String
            get() = constructor.parameterTypes.joinToString("", "<init>(", ")V") { it.signatureText() }
    }

    class ClassMethodsSignature(clazz: Class<*>) : MemberSignature() {
        val methods: List<Method>

        init {
            var allMethods = clazz.declaredMethods
            if (allMethods.isNotEmpty()) {
                // Sorting works on a clone, which leaves the array from declaredMethods unchanged.
                allMethods = allMethods.clone()
                if (allMethods.size > 1) {
                    allMethods.sortWith(MethodNameComparator())
                }
            }
            methods = allMethods.asList()
        }

        override val signature: String
            get() = methods.joinToString(
                "",
                "<init>(",
                ")V"
            ) { it.signatureText() }

        class MethodNameComparator : Comparator<Method> {
            /**
             * Overloads compare equal, so the stable sort keeps them in the order declaredMethods
             * gave.
             */
            override fun compare(o1: Method, o2: Method) = compareValues(o1.name, o2.name)
        }
    }
}
