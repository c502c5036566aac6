/*
 * Tracks whether device storage is not low as a Boolean state, driven by the storage-OK and
 * storage-low system broadcasts. The initial state is taken from the sticky broadcast for those
 * two actions, and later broadcasts update it through the base tracker's setState.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tracks the low storage state.
 */
public final class StorageNotLowTracker extends BroadcastReceiverConstraintTracker {

    public StorageNotLowTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    static {
        Logger2.createTag("StorageNotLowTracker");
    }

    @Override
    public final Object getInitialState() {
        // Registering with a null receiver returns the current sticky broadcast, if any.
        Intent currentIntent = appContext.registerReceiver(null,
                createIntentFilter());
        // With no sticky broadcast, or one without an action, the tracker starts in the not-low
        // state.
        if ((currentIntent == null) || (currentIntent.getAction() == null)) {
            return true; // Assume that storage is not low.
        }
        return isStorageNotLow(currentIntent);
    }

    private Boolean isStorageNotLow(Intent intent) {
        Boolean storageNotLow;
        final String action = intent.getAction();
        switch (action) {
            case Intent.ACTION_DEVICE_STORAGE_OK:
                storageNotLow = true;
                break;
            case Intent.ACTION_DEVICE_STORAGE_LOW:
                storageNotLow = false;
                break;
            default:
                // Any action other than the two storage ones gives null rather than a Boolean.
                return null;
        }
        return storageNotLow;
    }

    @Override
    public final IntentFilter createIntentFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK); // Device storage is sufficient.
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW); // Device storage is low.
        return filter;
    }

    @Override
    public final void onBroadcastReceived(final Intent intent) {
        // Intents without an action are ignored, which also keeps the string switch from throwing
        // NullPointerException.
        if (intent.getAction() == null) {
            return;
        }

        Logger2 logger = Logger2.getInstance();
        intent.getAction();
        logger.verbose();
        // Actions other than the two storage ones leave the state unchanged.
        switch (intent.getAction()) {
            case Intent.ACTION_DEVICE_STORAGE_LOW:
                setState(false);
                break;
            case Intent.ACTION_DEVICE_STORAGE_OK:
                setState(true);
                break;
        }
    }
}
