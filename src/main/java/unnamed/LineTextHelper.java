package unnamed;

import com.norlanor.presenter.blockfriends.BlockFriendsContactActivity;

public final class LineTextHelper {
    /**
     * Returns the index of the first '\n' at or after i, or the length if there is none. For
     * "ab\ncd" with i=0 the result is 2.
     */
    public static final int findLineEnd(CharSequence charSequence, int i) {
        int length = charSequence.length();
        for (int i2 = i; i2 < length; i2++) {
            if (charSequence.charAt(i2) == '\n') {
                return i2;
            }
        }
        return charSequence.length();
    }

    /**
     * Returns the index just after the last '\n' before i, or 0 if there is none. For "ab\ncd"
     * with i=4 the result is 3.
     */
    public static final int findLineStart(CharSequence charSequence, int i) {
        for (int i2 = i; i2 > 0; i2--) {
            if (charSequence.charAt(i2 - 1) == '\n') {
                return i2;
            }
        }
        return 0;
    }

    public static void setContacts(BlockFriendsContactActivity blockFriendsContactActivity, ContactsDataSource contactsDataSource) {
        // Assigns the activity's repository field directly.
        blockFriendsContactActivity.contactRepository = contactsDataSource;
    }
}
