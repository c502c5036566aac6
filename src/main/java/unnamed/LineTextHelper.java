package unnamed;

import com.norlanor.presenter.blockfriends.BlockFriendsContactActivity;

public final class LineTextHelper {
    /**
     * Returns the index of the first '\n' at or after offset, or the length if there is none.
     * For "ab\ncd" with offset=0 the result is 2.
     */
    public static final int findLineEnd(CharSequence text, int offset) {
        int length = text.length();
        for (int index = offset; index < length; index++) {
            if (text.charAt(index) == '\n') {
                return index;
            }
        }
        return text.length();
    }

    /**
     * Returns the index just after the last '\n' before offset, or 0 if there is none. For
     * "ab\ncd" with offset=4 the result is 3.
     */
    public static final int findLineStart(CharSequence text, int offset) {
        for (int index = offset; index > 0; index--) {
            if (text.charAt(index - 1) == '\n') {
                return index;
            }
        }
        return 0;
    }

    public static void setContacts(BlockFriendsContactActivity blockFriendsContactActivity, ContactsDataSource contactsDataSource) {
        // Assigns the activity's repository field directly.
        blockFriendsContactActivity.contactRepository = contactsDataSource;
    }
}
