package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class OffsetHandler implements Function1 {
    public final int mode;
    public final Object first;
    public final Object second;

    public OffsetHandler(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                do3 this_apply = (do3) obj3;
                no3 this$0 = (no3) obj2;
                // The packed value holds two floats. Vertical keeps the low 32 bits; otherwise the
                // high 32 bits are shifted down. The kept bits are then read back as a float.
                long packedValue = o09.f(((kn3.b) obj).a, 1.0F);
                d69 orientation = this$0.S;
                ko3.a companion = ko3.a;
                if (orientation == d69.Vertical) {
                    packedValue &= 4294967295L;
                } else {
                    packedValue = packedValue >> 32;
                }
                this_apply.a(Float.intBitsToFloat((int) packedValue));
                return Unit.INSTANCE;
            default:
                Function3 setVoiceCallback = (Function3) obj3;
                LetterUiState item = (LetterUiState) obj2;
                VoiceItem it = (VoiceItem) obj;
                // Passes the letter's user idx together with the tapped voice.
                setVoiceCallback.invoke(item.userIdx, it);
                return Unit.INSTANCE;
        }
    }
}
