/*
 * Track info factory that builds a list for a track group by passing the group index, group info,
 * support flags, the stored config and both tag strings to TextTrackInfo.createForGroup.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ListResolverAdapter implements TrackSelectorEngine.TrackInfo.Factory {
  public final TrackSelectorEngine.Config factory;
  public final String leftTag;
  public final String rightTag;

  public ListResolverAdapter(TrackSelectorEngine.Config config, String str, String str2) {
    this.factory = config;
    this.leftTag = str;
    this.rightTag = str2;
  }

  @Override
  public final ImmutableList create(int i, TrackGroupInfo trackGroupInfo, int[] support) {
    // The tags go in as the last two arguments, leftTag before rightTag, after the config and the
    // support array.
    String str = this.leftTag;
    String str2 = this.rightTag;
    // Static call through a typed null receiver.
    return ((TrackSelectorEngine.TextTrackInfo) null).createForGroup(i, trackGroupInfo, this.factory, support, str, str2);
  }
}
