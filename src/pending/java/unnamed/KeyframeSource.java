/*
 * Exposes the keyframes, an emptiness check and the current keyframe.
 */
package unnamed;

import java.util.List;

public interface KeyframeSource<K, A> {
    boolean isEmpty();

    List<xq6<K>> getKeyframes();

    PagingSource2<K, A> getCurrentKeyframe();
}
