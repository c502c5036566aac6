/*
 * Keyframe animation whose keyframe value type and output type are both T.
 */
package unnamed;

import java.util.List;

public abstract class ListBackedSource<T> extends KeyframeAnimation<T, T> {
  public ListBackedSource(List keyframes) {
    super(keyframes);
  }
}
