/*
 * Copies the current user profile values into fields when it is constructed, and turns missing or
 * placeholder values into null.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class PreferenceSnapshot {
    public final PreferenceStore2 store;
    public String label;
    public Integer maxCount;
    public Integer modeValue;
    public List entries;

    public PreferenceSnapshot() {
        PreferenceStore2 preferenceStore2 = new PreferenceStore2();
        Integer value = null;
        label = null;
        maxCount = null;
        modeValue = null;
        entries = EmptyList.INSTANCE;
        this.store = preferenceStore2;
        String string = UserProfileManager.userId;
        // A null or blank user id becomes null; a non-blank id is kept untrimmed.
        if (!(string == null) && (!StringsKt.trim((CharSequence) string).toString().isEmpty())) {
            string = UserProfileManager.userId;
        } else {
            string = null;
        }
        this.label = string;
        int level = UserProfileManager.userLevel;
        Integer valueOf = Integer.valueOf(level);
        // A level of -1 or less becomes null; 0 and higher levels are kept.
        if (level <= -1) {
            valueOf = null;
        }
        this.maxCount = valueOf;
        PayerType payerType = UserProfileManager.userSegment;
        // A null or UNKNOWN segment gives null instead of a number.
        if (payerType != null && payerType != PayerType.UNKNOWN) {
            value = Integer.valueOf(payerType.getValue());
        }
        this.modeValue = value;
        this.entries = AddressUtils.toList(UserProfileManager.userTags);
    }
}
