/*
 * Callback interface with start and finish hooks; neither method uses the type parameter S.
 */
package unnamed;

public interface SimpleStateCallback<S> {
    void onStart();

    void onFinish();
}
