package unnamed;

/**
 * A {@link SeekMap} that forwards all methods to another {@link SeekMap}.
 */
public class ForwardingSeekMap implements SeekMap {

  /**
   * Receives every call. Subclasses may override only getSeekPoints and getDurationUs; c and f are
   * final.
   */
  public final SeekMap seekMap;

  public ForwardingSeekMap(SeekMap seekMap) {
    this.seekMap = seekMap;
  }

  @Override
  public final boolean c() {
    return seekMap.c();
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    return seekMap.getSeekPoints(timeUs);
  }

  @Override
  public final boolean f() {
    return seekMap.f();
  }

  @Override
  public long getDurationUs() {
    return seekMap.getDurationUs();
  }
}
