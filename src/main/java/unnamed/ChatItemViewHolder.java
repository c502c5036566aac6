/*
 * Holds the views of one chat row: the message text, a Lottie animation view, the time label and
 * the unread label.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlanor.components.LottieAsyncView;
import com.norlanor.components.SafeChatTextView;

public final class ChatItemViewHolder {
    public final LottieAsyncView lottieView;
    public final SafeChatTextView messageText;
    public final TextView timeText;
    public final TextView unreadText;

    /**
     * Arguments are matched by position: the fourth becomes timeText and the fifth unreadText, so
     * swapping them still compiles but mislabels the row.
     */
    public ChatItemViewHolder(LinearLayout linearLayout, SafeChatTextView safeChatTextView, LottieAsyncView lottieAsyncView, TextView textView, TextView unreadText) {
        this.messageText = safeChatTextView;
        this.lottieView = lottieAsyncView;
        this.timeText = textView;
        this.unreadText = unreadText;
    }
}
