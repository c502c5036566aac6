/*
 * Class visitor that sets found to true when it meets the marker class id.
 */
package unnamed

class SpecialCaseDetector(val found: ValueHolder3) : BinaryClass.Builder {
    override fun end() {}

    override fun visit(classId: ClassLiteralValue, source: SourceInfo): BinaryClass.ArgumentVisitor? {
        if (classId == KnownClassIds.marker) {
            found.value = true
        }
        // Returning null means no argument visitor is supplied for any class id.
        return null
    }
}
