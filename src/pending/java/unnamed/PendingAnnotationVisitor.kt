/*
 * Gathers annotation arguments into a map. When visiting ends, it adds a LoadedAnnotation to the
 * shared collected list unless skipFilter rejects the target class.
 */
package unnamed

import java.util.HashMap

class PendingAnnotationVisitor(
    val skipFilter: BinaryAnnotationLoader,
    val context: VisitorContext,
    val targetType: ClassLiteralValue,
    val collected: MutableList<UnstableStructureFactory>,
    val reporter: AnnotationSource
) : BinaryAnnotationLoader.ArgumentVisitor() {
    val arguments = HashMap<AccountName, ConstantValue<*>>()

    override fun visitEnd() {
        // For WRAPPER, the class named by the value argument is checked too; if that argument is
        // missing or not a normal class literal, the check becomes false and only targetType is
        // tested.
        if (targetType == KnownClassIds.WRAPPER && ((arguments[AccountName.identifier("value")] as? ClassConstant)?.value as? ClassConstant.Value.Normal)?.let { skipFilter.shouldSkip(it.literal.classId) } ?: false || skipFilter.shouldSkip(targetType)) {
            return
        }

        collected += LoadedAnnotation(context.source(), arguments, reporter)
    }
}
