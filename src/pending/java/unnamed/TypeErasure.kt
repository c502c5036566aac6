/*
 * Maps a Kotlin classifier to its JVM erasure: classes map to themselves and type parameters erase
 * through a chosen upper bound. Any other classifier is reported via DefaultAnimation.fail and
 * yields null.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

object TypeErasure {

    fun jvmErasure(classifier: KClassifier): KClass<*>? = when (classifier) {
        is KClass<*> -> classifier
        is KTypeParameter -> {
            val upperBounds = classifier.upperBounds
            // Prefer the first bound that is a class, not an interface or annotation.
            val upperBound = upperBounds
                .firstOrNull {
                    // Bounds whose declaration is not Extendable fail this test, so a parameter
                    // with only such bounds falls back to its first bound.
                    val declaration = (it as ReflectType).type.typeConstructor().declaration() as? Extendable
                    declaration != null &&
                        declaration.kind() != ClassKind.INTERFACE &&
                        declaration.kind() != ClassKind.ANNOTATION_CLASS
                }
                ?: upperBounds.firstOrNull()
            // Erasing the bound may recurse, so T : U erases through U's bounds; an empty bound
            // list yields Any.
            if (upperBound != null) jvmErasureOfBound(upperBound) else Any::class
        }
        else -> {
            DefaultAnimation.fail(classifier, "Cannot calculate JVM erasure for type: ")
            null
        }
    }

    fun jvmErasureOfBound(firstUpperBound: KType): KClass<*>? {
        val classifier = firstUpperBound.classifier
        if (classifier != null) {
            return jvmErasure(classifier)
        }
        DefaultAnimation.fail(firstUpperBound, "Cannot calculate JVM erasure for type: ")
        return null
    }
}
