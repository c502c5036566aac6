/*
 * Maps a Throwable to the result of ResponseUtils.errorToBaseModelSingle for MyVoiceDetail;
 * non-Throwable input fails the cast.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.voicemessage.MyVoiceDetail;
import kotlin.jvm.functions.Function1;

public final class MyVoiceDetailErrorMapper implements Function1 {

    @Override
    public final Object invoke(final Object input) {
        final Throwable error = (Throwable) input;
        return ResponseUtils.errorToBaseModelSingle(error, MyVoiceDetail.class);
    }
}
