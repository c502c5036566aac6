/*
 * Rx function that passes each value to the stored mapper and returns the SingleSource it
 * produces. Every id ends in the same mapper call. A null value throws NullPointerException at
 * getClass, and the mapper must be a SingleSourceMapper, or the cast throws ClassCastException.
 */
package unnamed;

import com.norlanor.presenter.sologram.upload.SologramUploadActivity;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function1;

public final class UploadMapper implements Function {
   public final int id;
   public final Function1 mapper;

   public UploadMapper(int id, Function1 mapper) {
      this.id = id;
      this.mapper = mapper;
   }

   @Override
   public final Object apply(Object value) {
      SingleSourceMapper mapper = (SingleSourceMapper)this.mapper;
      switch(this.id) {
      case 0:
         value.getClass();
         return (SingleSource)mapper.invoke(value);
      default: {
         AtomicBoolean uploading = SologramUploadActivity.uploading;
         value.getClass();
         return (SingleSource)mapper.invoke(value);
      }
      }
   }
}
