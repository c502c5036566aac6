package unnamed;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.firebase.encoders.FieldDescriptor;

public final class FieldDescriptorFactory {
    // Finishes the given builder with a numbered property and starts a new one for the next field.
    public static FieldDescriptor.Builder withIntProperty(int i, FieldDescriptor.Builder builder, String str) {
        zzay property = new zzay();
        // The field number i goes onto this property before the current builder is finished.
        property.zza(i);
        builder.withProperty(property.zzb()).build();
        return FieldDescriptor.builder(str);
    }
}
