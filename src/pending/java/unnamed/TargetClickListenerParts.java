package unnamed;

import android.view.KeyEvent;

/**
 * TargetClickListener's type 0: a content group item's link click (its text without the first character to the
 * item's callback), merged into the listener by the shrinker; nothing in the app creates the listener with type 0,
 * and it uses classes the tree lacks (ContentGroup, ContentCallback), so it stays out of the build.
 */
final class TargetClickListenerParts {
    static void onClick(KeyEvent.Callback target, int type) {
        switch (type) {
            case 0: {
                ContentGroup.Content content = (ContentGroup.Content) target;
                ContentCallback contentCallback = content.callback;
                if (contentCallback != null) {
                    // Text must be non-empty, because substring(1) drops its first character
                    // before the callback sees it.
                    contentCallback.invoke(content, content.getText().substring(1));
                    return;
                }
                return;
            }
        }
    }
}
