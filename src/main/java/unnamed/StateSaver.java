/*
 * Contract for saving state into a Bundle and restoring it from a Parcelable.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public abstract interface StateSaver {

    public abstract void restoreState(Parcelable parcelable);

    public abstract Bundle saveState();
}
