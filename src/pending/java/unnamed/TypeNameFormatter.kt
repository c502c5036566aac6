/*
 * Three interchangeable strategies turn a classifier into display text. Each one renders ItemData
 * as a bare name. Otherwise they differ: one gives an escaped full path, one gives a dotted name
 * built by recursion, and one gives a path of the names of AnyRef parents.
 */
package unnamed

interface TypeNameFormatter {
    fun render(classifier: Account2, renderer: RenderContext): String

    object FqNameRenderer : TypeNameFormatter {
        override fun render(classifier: Account2, renderer: RenderContext): String =
            when (classifier) {
                is ItemData -> renderer.renderName(classifier.name, false)
                else -> renderer.escape(PathFormatter.formatPath(classifier.fqNameOf().segments))
            }
    }

    object QualifiedNameRenderer : TypeNameFormatter {
        override fun render(classifier: Account2, renderer: RenderContext): String {
            return buildQualifiedName(classifier)
        }

        fun buildQualifiedName(classifier: Account2): String {
            val simple = PathFormatter.formatName(classifier.name)

            if (classifier is ItemData) {
                return simple
            }

            // AnyRef parents recurse to add their own prefix. A TypeReference ends the chain with
            // its type's path, and other parents add nothing.
            val pName = when (val parent = classifier.parent) {
                is AnyRef -> buildQualifiedName(parent)
                is TypeReference -> PathFormatter.formatPath(parent.type.fqName.segments)
                else -> null
            }

            // Example: simple name C under a parent rendering as a.B gives a.B.C, while a null or
            // empty prefix gives just C.
            return if (!pName.isNullOrEmpty()) "$pName.$simple" else simple
        }
    }

    object PathNameRenderer : TypeNameFormatter {
        override fun render(classifier: Account2, renderer: RenderContext): String {
            if (classifier is ItemData) {
                return renderer.renderName(classifier.name, false)
            }

            // Names are gathered innermost first until a parent is not AnyRef, then reversed. For
            // C inside B inside A, the list C, B, A renders as A, B, C.
            val parts = buildList {
                var current: ClassId = classifier
                while (true) {
                    add(current.name)
                    current = when (val p = current.parent) {
                        is AnyRef -> p
                        else -> break
                    }
                }
            }.asReversed()

            return PathFormatter.formatPath(parts)
        }
    }
}
