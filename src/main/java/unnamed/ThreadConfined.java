package unnamed;

/** Holds a value together with the thread that created it. */
public final class ThreadConfined<T> {

  public final T value;
  public final Thread ownerThread;

  public ThreadConfined(T value) {
    this.value = value;
    // This records the constructing thread, not any thread that later reads value.
    ownerThread = Thread.currentThread();
  }
}
