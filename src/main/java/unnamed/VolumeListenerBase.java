/*
 * Declares an abstract base with a nested abstract listener whose onVolumeChanged receives that
 * base.
 */
package unnamed;

public abstract class VolumeListenerBase {

  public abstract static class VolumeChangeListener {
    public abstract void onVolumeChanged(VolumeListenerBase volumeListener);
  }
}
