/*
 * Keeps a per-installation identifier in the "com.google.mlkit.internal" shared preferences: a
 * random UUID is stored on the first request and returned on later ones. It also reads a download
 * start time stored under a key that ends in the current SDK version. INSTANCE_COMPONENT registers
 * the class with Firebase components and requires MlKitContextHolder and Context.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.UUID;

public final class MlKitInstanceId {
  public static final Component<?> INSTANCE_COMPONENT = Component.builder(MlKitInstanceId.class).add(Dependency.required(MlKitContextHolder.class)).add(Dependency.required(Context.class)).factory(new MlKitInstanceIdFactory()).build();
  public final Context context;

  public MlKitInstanceId(Context context) {
    this.context = context;
  }

  /**
   * synchronized so that two first calls on the same instance cannot each create and store a
   * different UUID.
   */
  public final synchronized String getOrCreateInstanceId() {
    String string = this.context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
    if (string != null) {
      return string;
    }
    String uuid = UUID.randomUUID().toString();
    // apply writes asynchronously, but the in-memory preferences already hold the new id for the
    // next read.
    this.context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", uuid).apply();
    return uuid;
  }

  public final synchronized long getDownloadBeginTime() {
    // Returns 0 when no time was stored for the current SDK version.
    return this.context.getSharedPreferences("com.google.mlkit.internal", 0).getLong("downloading_begin_time_".concat(SdkVersion.current()), 0L);
  }
}
