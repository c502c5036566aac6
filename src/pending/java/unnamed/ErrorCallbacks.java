/*
 * Declares ErrorListener with three callbacks. Each receives an ErrorSource and an int reason, and
 * one also takes a message.
 */
package unnamed;

public interface ErrorCallbacks {

    interface ErrorListener {

        void onError(ErrorSource error, int reason);

        void onErrorWithMessage(ErrorSource error, int reason, String message);

        void tcp(ErrorSource error, int reason);

    }

}
