package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class TextSelectionHandler implements Function1 {
    public final int mode;
    public final Object first;
    public final Object second;

    public TextSelectionHandler(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Object hostState = this.first;
        switch (i) {
            case 0:
                pn2 this$0 = (pn2) hostState;
                fx annotatedText = (fx) obj;
                // Nothing is committed while t is false. The return value tells the caller whether
                // the text was handled.
                boolean z = this$0.t;
                if (z) {
                    mrd legacyCommitTextCommand = this$0.s.e;
                    if (legacyCommitTextCommand != null) {
                        // With a command target present, the two edit commands go through the
                        // processor. The same resulting state goes both to that target and to the
                        // callback.
                        List editCommandList = CollectionsKt.listOf(new tv3[]{new kh4(), new m12(annotatedText, 1)});
                        i47 inputState = this$0.s;
                        vv3 processor = inputState.d;
                        xk1 callback = inputState.v;
                        wqd b = processor.a(editCommandList);
                        legacyCommitTextCommand.a(null, b);
                        callback.invoke(b);
                    } else {
                        wqd payload3 = this$0.r;
                        String str2 = payload3.a.b;
                        long range = payload3.b;
                        int rangeConstant = qsd.c;
                        // range packs the start in its high 32 bits and the end in its low 32
                        // bits. For example, (3 << 32) | 7 replaces characters 3 to 7 with the new
                        // text.
                        String sb4 = h5d.J(str2, (int) (range >> 32), (int) (range & 4294967295L), annotatedText).toString();
                        int i4 = (int) (this$0.r.b >> 32);
                        // The cursor collapses to just after the inserted text: start 3 plus
                        // length 5 gives 8.
                        int length2 = annotatedText.b.length() + i4;
                        long selection = iw9.a(length2, length2);
                        this$0.s.v.invoke(new wqd(sb4, selection, 4));
                    }
                }
                return Boolean.valueOf(z);
            default:
                qe8 state = (qe8) hostState;
                ed8 value = (ed8) this.second;
                lk3 item = (lk3) obj;
                // This mode ignores its argument.
                return new lpd(state, value);
        }
    }
}
