package unnamed;

/** Wraps a provider so that its instance is built once, without locking. */
public final class ProviderFactoryWrapper {
  public static <T> InstanceProvider<T> wrap(InstanceProvider<T> delegate) {
    return new InstanceProvider<T>() {
      private T instance;

      @Override
      public T get() {
        if (instance == null) {
          instance = delegate.get();
        }
        return instance;
      }
    };
  }
}
