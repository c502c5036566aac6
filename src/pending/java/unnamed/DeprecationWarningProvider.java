/*
 * Wraps one deprecation annotation, built from the descriptor's source data with the fixed
 * message, an empty string and WARNING, in an AnnotationListValue, returning AnnotationList.Empty
 * instead whenever the built list is empty.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Supplies a single WARNING-level deprecation annotation with the fixed message below, built from
 * the descriptor's source data.
 */
public final class DeprecationWarningProvider implements Function0 {
    public final AnnotatedMember descriptor;

    public DeprecationWarningProvider(AnnotatedMember descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        // The annotation and its list are rebuilt on every invoke; this provider keeps no cached
        // result.
        List singletonList = ListUtils.listOf(DeprecatedAnnotations.createDeprecatedAnnotation(this.descriptor.source.data,
                "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version",
                "", "WARNING"));
        if (singletonList.isEmpty()) {
            return AnnotationList.Empty.INSTANCE;
        }

        return new AnnotationListValue(singletonList);
    }
}
