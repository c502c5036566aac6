/*
 * Describes a two-argument function reference over a receiver given at construction, reporting the
 * name, owner class and JVM signature of TypeEqualityChecker's equalTypes, while invoke passes
 * both arguments to that receiver's equalTypes and returns its result.
 */
package unnamed

class EqualTypesFunction(arity: Int, receiver: Any?) :
    FunctionReference(arity, receiver), Function2<Any?, Any?, Any?> {
        override fun getName(): String {
            return "equalTypes"
        }

        override fun getOwner(): KDeclarationContainer {
            return ReflectionSupport.factory.getOrCreateKotlinClass(TypeEqualityChecker::class.java)
        }

        override fun getSignature(): String {
            // In this JVM descriptor, the two parameters are KotlinType objects and Z marks a
            // boolean return.
            return "equalTypes(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z"
        }

        /**
         * Unchecked casts: a receiver that is not a TypeEqualityChecker, or arguments that are not
         * TypeRef, throw ClassCastException.
         */
        override fun invoke(first: Any?, second: Any?): Any? {
            return (receiver as TypeEqualityChecker).equalTypes(
                first as TypeRef,
                second as TypeRef
            )
        }
    }
