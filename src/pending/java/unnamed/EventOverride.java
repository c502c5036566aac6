/*
 * Declares an abstract event override that holds a privacy context, and an enum whose constants
 * carry fixed numbers. forNumber maps a number back to its constant through a lookup table that is
 * filled once, when the enum class loads.
 */
package unnamed;

import android.util.SparseArray;
import com.google.android.datatransport.cct.internal.ExternalPrivacyContext;

public abstract class EventOverride {

  public enum OverrideType {
    NOT_SET(0),
    EVENT_OVERRIDE(5);

    private static final SparseArray<OverrideType> valueMap = new SparseArray<>();
    private final int value;

    static {
      // Each key here must equal its constant's constructor number, so that forNumber(getValue())
      // returns the same constant.
      valueMap.put(0, NOT_SET);
      valueMap.put(5, EVENT_OVERRIDE);
    }

    OverrideType(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number other than 0 or 5. New constants must also be put in valueMap.
     */
    public static OverrideType forNumber(int i) {
      return valueMap.get(i);
    }

    public int getValue() {
      return this.value;
    }
  }

  public static abstract class Builder {
  }

  public abstract ExternalPrivacyContext getEventOverride();

  public abstract OverrideType getOverrideType();
}
