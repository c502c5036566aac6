/*
 * Records fieldNumber on a new zzay, attaches its zzb() result as a property, and returns the
 * built FieldDescriptor.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.firebase.encoders.FieldDescriptor;

public final class FieldPropertyHelper {
  public static FieldDescriptor describeIntField(int fieldNumber, FieldDescriptor.Builder builder) {
    zzay property = new zzay();
    property.zza(fieldNumber);
    return builder
        .withProperty(property.zzb())
        .build();
  }
}
