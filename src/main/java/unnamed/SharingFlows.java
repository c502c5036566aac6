package unnamed;

/** Wraps a provider so that its instance is built once and shared. */
public final class SharingFlows {
  private static final Object UNSET = new Object();

  public static <T> InstanceProvider<T> share(InstanceProvider<T> delegate) {
    return new Shared<>(delegate);
  }

  public static <T> InstanceProvider<T> of(InstanceProvider<T> delegate) {
    return share(delegate);
  }

  static final class Shared<T> implements InstanceProvider<T> {
    private InstanceProvider<T> delegate;
    private volatile Object instance = UNSET;

    Shared(InstanceProvider<T> delegate) {
      this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      Object result = instance;
      if (result == UNSET) {
        synchronized (this) {
          result = instance;
          if (result == UNSET) {
            result = delegate.get();
            instance = result;
            delegate = null;
          }
        }
      }
      return (T) result;
    }
  }
}
