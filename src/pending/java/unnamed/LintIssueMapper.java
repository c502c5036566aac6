/*
 * Maps a pair of names, a List member and its stdlib replacement, to a hidden deprecation
 * annotation attached to the cache module's annotation owner.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class LintIssueMapper implements Function1 {
    public final LazySerializerCache cache;

    public LintIssueMapper(LazySerializerCache cache) {
        this.cache = cache;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair2 pair2 = (Pair2) obj;
        String str = (String) pair2.first;
        String str2 = (String) pair2.second;
        // For ("getFirst", "first") the message names 'getFirst()' and 'first()', and the
        // replacement expression is "first()".
        List createNotNullList = LazySoftwareComponentContext.createNotNullList(JavaModuleResolver.createDeprecatedAnnotation(this.cache.module.annotationOwner, ConcatHelper.concat("'", str, "()' member of List is redundant in Kotlin and might be removed soon. Please use '", str2, "()' stdlib extension instead"), str2 + "()", "HIDDEN"));
        // An empty list yields the shared Empty result instead of a FoundAnnotations holding
        // nothing.
        if (createNotNullList.isEmpty()) {
            return AnnotationResult.Empty.INSTANCE;
        }
        return new FoundAnnotations(createNotNullList);
    }
}
