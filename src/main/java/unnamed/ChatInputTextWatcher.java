/*
 * Text watcher for the chat input. The input container switches to a less rounded background once
 * the text wraps past one line, and the send button is tinted blue while any text is present and
 * gray when the text is empty.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.text.Editable;

import com.DorvaLia.R;
import androidx.core.content.ContextCompat;
import com.norlanor.components.ChatControlView;

public final class ChatInputTextWatcher extends SimpleTextWatcher {
    public final ChatControlView view;

    public ChatInputTextWatcher(ChatControlView messageControlView) {
        this.view = messageControlView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ChatControlView messageControlView = this.view;
        // The layout is null before the first layout pass, so no background change happens until
        // the line count is known.
        if (messageControlView.editText.getLayout() != null) {
            messageControlView.inputContainer.setBackgroundResource(messageControlView.editText.getLayout().getLineCount() > 1 ? R.drawable.bg_gray1_outlined_gray10_1dp_rounded_16dp : R.drawable.bg_gray1_outlined_gray10_1dp_rounded_24dp);
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ChatControlView messageControlView = this.view;
        int colorRes = charSequence.length() > 0 ? R.color.blue_50 : R.color.gray_10;
        messageControlView.sendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(messageControlView.getContext(), colorRes)));
    }
}
