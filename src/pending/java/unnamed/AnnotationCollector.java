/*
 * Function that, for an AccountName key, collects the owner's declared member and its non-declared
 * members into one list. The list is returned passed through the context's signature enhancement
 * unless the owner's class is an annotation class.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class AnnotationCollector implements Function1 {
  public final AnnotationContext owner;

  public AnnotationCollector(AnnotationContext owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object p0) {
    AccountName ctor = (AccountName) p0;
    ArrayList annotations = new ArrayList<>();
    AnnotationContext owner = this.owner;
    Object declared = owner.declaredMemberLookup.invoke(ctor);
    // A null lookup adds nothing, so the list may then hold only the non-declared members.
    if (declared != null) {
      annotations.add(declared);
    }
    owner.computeNonDeclaredMembers(ctor, annotations);
    OwnerDescriptor descriptor = owner.getClassId();
    // Annotation classes are returned without signature enhancement.
    if (DescriptorChecks.hasKind(descriptor, DeclarationClassKind.ANNOTATION_CLASS)) {
      return CollectionUtils.toList(annotations);
    }
    ResolverContext context = owner.context;
    return CollectionUtils.toList(context.components.signatureEnhancement.enhance(context, annotations));
  }
}
