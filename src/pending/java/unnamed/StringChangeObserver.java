/*
 * Observer that shows each non-null string value as a toast on the owning fragment; null values
 * are ignored.
 */
package unnamed;

public final class StringChangeObserver implements ValueObserver {
    public final VoiceMsgRecordFragment owner;

    public StringChangeObserver(VoiceMsgRecordFragment voiceMsgRecordFragment) {
        this.owner = voiceMsgRecordFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String it = (String) obj;
        if (it != null) {
            this.owner.showToast(it);
        }
    }
}
