/*
 * Rethrows the failure held in a Kotlin Result value; otherwise it returns a new ObjectRef whose
 * element is null.
 */
package unnamed;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;

public final class ValidatedFactory {
  public static Ref.ObjectRef create(Object value) {
    ResultKt.throwOnFailure(value);
    return new Ref.ObjectRef<>();
  }
}
