/*
 * Returns true unless the property's Java field, getter, or (for mutable properties) setter is
 * found with isAccessible false.
 */
package unnamed

/**
 * Checks whether the Java members behind a property are accessible.
 */
object AccessibilityChecker {
    fun hasPublicAccess(pn: PropertyRef<*>): Boolean =
        when (pn) {
            is MutablePropertyRef -> {
                // A member that KReflectionUtils cannot find gives null, and null passes the !=
                // false test.
                KReflectionUtils.getJavaField(pn)?.isAccessible != false &&
                    KReflectionUtils.getJavaMethod(pn.getter)?.isAccessible != false &&
                    KReflectionUtils.getJavaMethod(pn.setter)?.isAccessible != false
            }
            else -> {
                KReflectionUtils.getJavaField(pn)?.isAccessible != false &&
                    KReflectionUtils.getJavaMethod(pn.getter)?.isAccessible != false
            }
        }
}
