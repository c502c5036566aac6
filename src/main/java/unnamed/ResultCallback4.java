/*
 * Callback interface that receives a PlayGroundFragment as its result.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(PlayGroundFragment playGroundFragment);
}
