package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.card.CoupleProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 returns the profile of a CoupleProfile; 1 maps a Throwable to a BaseModelV2 error value;
 * anything else prints the throwable and returns Unit.INSTANCE.
 */
public final class ResultMapper implements Function1 {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CoupleProfile coupleProfile = (CoupleProfile) obj;
                return coupleProfile.getUserProfile();
            case 1:
                Throwable error = (Throwable) obj;
                new BaseModelV2<>();
                return ResponseUtils.errorToSingleValue(error, BaseModelV2.class);
            default:
                ((Throwable) obj).printStackTrace();
                return Unit.INSTANCE;
        }
    }
}
