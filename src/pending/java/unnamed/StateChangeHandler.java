/*
 * Handler that stores an incoming payload in stateA, copies its text into stateB, and calls
 * onChange only when that text differs from stateB's previous value.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateChangeHandler implements Function1 {

  public final HostState stateA;
  public final HostState stateB;
  public final Function1 onChange;

  public StateChangeHandler(Function1 onChange,
                            HostState stateA,
                            HostState stateB) {
    this.onChange = onChange;
    this.stateA = stateA;
    this.stateB = stateB;
  }

  @Override
  public final Object invoke(Object payload) {
    stateA.setValue((Payload) payload);
    HostState stateB = this.stateB;
    // The comparison must run before stateB is overwritten; areEqual treats two nulls as equal, so
    // null to null does not notify.
    boolean same = Intrinsics.areEqual((String) stateB.getValue(), ((Payload) payload).content.text);
    AnnotatedText annotatedText = ((Payload) payload).content;
    stateB.setValue(annotatedText.text);
    if (!same) {
      String text = annotatedText.text;
      this.onChange.invoke(text);
    }
    return Unit.INSTANCE;
  }
}
