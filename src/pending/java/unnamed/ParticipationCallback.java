/*
 * Handles the result of a participation request for a benefit provider. On failure it only cancels
 * and clears the provider's countdown timer. On success it parses the result as JSON and acts only
 * when its state is 3 or 4. In that case it calls remove on the pending requests with the request
 * id, then, depending on the participation and action types, passes the returned key to the
 * listener, shows a completion message or shows an already-participated message. Finally it stops
 * the timer.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;

import com.DorvaLia.R;

import org.json.JSONObject;

public final class ParticipationCallback implements ParticipationListener {
    public final BenefitProvider owner;
    public final int requestId;
    public final int participationType;
    public final int actionType;

    public ParticipationCallback(BenefitProvider benefitProvider, int i, int i2, int i3) {
        this.owner = benefitProvider;
        this.requestId = i;
        this.participationType = i2;
        this.actionType = i3;
    }

    @Override
    public final void onResult(Object obj, boolean z) {
        int requestId = this.requestId;
        BenefitProvider owner = this.owner;
        // The timer is cancelled and set to null so a later call sees no timer; when no timer is
        // present, nothing happens.
        if (!z) {
            obj.toString();
            CountDownTimer timer = owner.timer;
            if (timer != null) {
                timer.cancel();
                owner.timer = null;
                return;
            }
        } else {
            // Malformed JSON throws JSONException, which the catch below swallows, so the timer
            // keeps running in that case.
            try {
                JSONObject object = new JSONObject(obj.toString());
                // A missing state reads as 0, which is neither 3 nor 4, so the method returns
                // without changing anything.
                int state = object.optInt("state");
                String key = object.optString("nstkey");
                if (state != 3 && state != 4) {
                    return;
                }
                owner.pendingRequests.remove(requestId);
                // For type 2, action 1 hands the key to the listener if one is set, action 2 shows
                // the completion message, and other action values do nothing. Any other
                // participation type shows the already-participated message.
                if (this.participationType == 2) {
                    int actionType = this.actionType;
                    if (actionType == 1) {
                        ParticipationKeyListener listener = owner.listener;
                        if (listener != null) {
                            listener.onKeyReceived(key);
                        }
                    } else if (actionType == 2) {
                        owner.notifyMessage(R.string.ns_participation_complete);
                    }
                } else {
                    Context context = owner.context;
                    String string = context.getString(R.string.ns_user_has_already_participated_check_event_page);
                    BenefitProvider.showMessage(owner, string);
                }
                // The timer is stopped here only after a state 3 or 4 result was handled.
                CountDownTimer timer = owner.timer;
                if (timer != null) {
                    timer.cancel();
                    owner.timer = null;
                }
            } catch (Exception e) {
                // failures while handling the result are ignored
            }
        }
    }
}
