/*
 * Callback interface that receives a Response through a single method.
 */
package unnamed;

public interface ResponseListener {
    void responseReceived(Response response);
}
