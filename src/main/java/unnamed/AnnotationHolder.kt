/*
 * Declares one contract for objects that report a list of annotations.
 */
package unnamed

import java.lang.annotation.Annotation

interface AnnotationHolder {

    fun getAnnotations(): List<Annotation>
}
