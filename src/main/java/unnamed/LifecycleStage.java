/*
 * Five lifecycle stages, declared in order from INIT to RELEASE.
 */
package unnamed;

public enum LifecycleStage {
  INIT,
  PREPARE,
  START,
  STOP,
  RELEASE,
}
