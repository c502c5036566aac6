/*
 * Bound function reference whose invoke calls ChoiceViewModel.fetchChoice on its receiver, passing
 * null and 3.
 */
package unnamed

public class ReflectiveCallable(
  arity: Int,
  boundReceiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : AdaptedReference(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {

  override operator fun invoke() {
    ChoiceViewModel.fetchChoice(receiver as ChoiceViewModel, null, 3)
  }
}
