/*
 * Single-method callback interface that hands an ActionReceiver to its implementer.
 */
package unnamed;

import com.norlanor.firebase.push.ActionReceiver;

public abstract interface ActionReceiverListener {
	void onActionReceived(ActionReceiver actionReceiver);
}
