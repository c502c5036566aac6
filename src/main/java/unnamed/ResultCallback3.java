/*
 * Callback that receives either a successful result of type V or a failure.
 */
package unnamed;

public interface ResultCallback3<V> {
   void onSuccess(V result);

   void onFailure(Throwable throwable);
}
