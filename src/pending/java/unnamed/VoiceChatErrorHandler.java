/*
 * Serves two unrelated callbacks picked by the constructor's kind, casting the one Object field
 * differently in each branch. Error handling checks the fatal flag before the message, then
 * matches the message against three known strings. Only the "retry connection over" dialog and the
 * failed-hangup toast leave the chat open; every other path toasts and asks the view model to
 * exit.
 */
package unnamed;

import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * kind 0 places an item at the origin. Any other kind turns a voice chat error into a toast, a
 * dialog or an exit.
 */
public final class VoiceChatErrorHandler implements Function1 {
    public final int kind;
    /**
     * Holds a PlaceableItem when kind is 0 and a VoiceChatActivity otherwise; a holder of the
     * wrong type fails at the cast in invoke.
     */
    public final Object activity;

    public VoiceChatErrorHandler(Object activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        Object activity = this.activity;
        switch (kind) {
            case 0:
                {
                    PlaceableItem placeable = (PlaceableItem) activity;
                    // Same placement as ProfileOpenAction: the item goes to offset 0, 0 of the
                    // scope passed in.
                    PlaceableItem.Scope.placeAt((PlaceableItem.Scope) p0, placeable, 0, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    VoiceChatActivity chatActivity = (VoiceChatActivity) activity;
                    VoiceChatError error = (VoiceChatError) p0;
                    int i = VoiceChatActivity.DEFAULT_VALUE;
                    // Because fatal is tested first, a fatal error with a known message such as
                    // "hangup_false" still toasts that message and exits instead of taking its own
                    // branch.
                    boolean fatal = error.fatal;
                    String errorType = error.message;
                    Unit result;
                    // Fatal errors always leave the chat. An empty message is replaced by the
                    // generic error text.
                    if (fatal) {
                        // Only the fatal path checks for an empty message; a non-fatal empty
                        // message matches none of the hashes and ends in the generic toast and
                        // exit.
                        if (errorType.length() == 0) {
                            errorType = chatActivity.getString(com.DorvaLia.R.string.voice_chat_unexpected_error);
                        }
                        chatActivity.toast(errorType);
                        chatActivity.getViewModel().exit(ExitReason.QUIT_ACTIVITY, true);
                    } else {
                        result = null;
                        if (fatal) {
                            Unreachable.fail();
                            return result;
                        }
                        // Compares the hash first, then equals confirms the exact string. Any
                        // other string gets the generic toast and exits.
                        int hashCode = errorType.hashCode();
                        // Each hash constant is paired with the string tested by equals in its
                        // branch, so a different string with the same hash still reaches the
                        // generic toast and exit.
                        if (hashCode != 869062494) {
                            if (hashCode != 1581907231) {
                                // A failed hangup only shows a toast, and the chat stays open.
                                if (hashCode == 1886722289 && errorType.equals("hangup_false")) {
                                    chatActivity.toast(com.DorvaLia.R.string.voice_chat_hangup_failed);
                                } else {
                                    chatActivity.toast(com.DorvaLia.R.string.voice_chat_unexpected_error);
                                    chatActivity.getViewModel().exit(ExitReason.QUIT_ACTIVITY, true);
                                }
                            } else if (errorType.equals("io server disconnect")) {
                                chatActivity.toast(com.DorvaLia.R.string.voice_chat_disconnect_from_server);
                                chatActivity.getViewModel().exit(ExitReason.QUIT_ACTIVITY, true);
                            } else {
                                chatActivity.toast(com.DorvaLia.R.string.voice_chat_unexpected_error);
                                chatActivity.getViewModel().exit(ExitReason.QUIT_ACTIVITY, true);
                            }
                        } else if (errorType.equals("retry connection over")) {
                            // No exit is requested here; the dialog gets a callback holding this
                            // activity.
                            VoiceChatActivity.createDisconnectDialog(chatActivity, null, new ActivityCallback(chatActivity, 3), 3).create().show();
                        } else {
                            chatActivity.toast(com.DorvaLia.R.string.voice_chat_unexpected_error);
                            chatActivity.getViewModel().exit(ExitReason.QUIT_ACTIVITY, true);
                        }
                    }
                    result = Unit.INSTANCE;
                    return result;
                }
        }
    }
}
