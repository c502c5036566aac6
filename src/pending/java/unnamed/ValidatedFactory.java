package unnamed;

public final class ValidatedFactory {
  public static ValueHolder4 create(Object value) {
    // Throws if value holds a failure. Otherwise a new empty holder is returned, and value is not
    // kept.
    ResultKt.throwOnFailure(value);
    return new ValueHolder4<>();
  }
}
