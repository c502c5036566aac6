/*
 * Function that casts its argument to AccountName and returns the Interpreter's evaluate result
 * for it.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class DelegatingMapper implements Function1 {
  public final Interpreter mapper;

  public DelegatingMapper(Interpreter mapper) {
    this.mapper = mapper;
  }

  @Override
  public final Object invoke(Object p0) {
    AccountName crash = (AccountName) p0;
    return mapper.evaluate(crash);
  }
}
