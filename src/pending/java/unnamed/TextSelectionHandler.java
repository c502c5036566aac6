/*
 * A one-argument callback with two modes. Mode 0 inserts annotated text into a legacy text field,
 * either through the active input session's edit processor or by splicing it into the current
 * value, and reports whether it acted. Any other mode builds an lpd from the stored state and the
 * second value.
 */
package unnamed;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.FinishComposingTextCommand;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputSession;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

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
                CoreTextFieldSemanticsModifierNode this$0 = (CoreTextFieldSemanticsModifierNode) hostState;
                AnnotatedString annotatedText = (AnnotatedString) obj;
                // When t is false nothing is changed and false is returned.
                boolean z = this$0.t;
                if (z) {
                    TextInputSession legacyCommitTextCommand = this$0.getState().getInputSession();
                    if (legacyCommitTextCommand != null) {
                        // Finishing the composition first makes the commit replace the current
                        // selection rather than a composing region; newCursorPosition 1 puts the
                        // cursor right after the committed text.
                        List editCommandList = CollectionsKt.listOf(new EditCommand[]{new FinishComposingTextCommand(), new CommitTextCommand(annotatedText, 1)});
                        LegacyTextFieldState inputState = this$0.getState();
                        EditProcessor processor = inputState.getProcessor();
                        Function1 callback = inputState.getOnValueChange();
                        TextFieldValue b = processor.apply(editCommandList);
                        legacyCommitTextCommand.updateState(null, b);
                        callback.invoke(b);
                    } else {
                        TextFieldValue payload3 = this$0.getValue();
                        String str2 = payload3.getText();
                        // The selection range is packed with its start in the upper 32 bits and
                        // its end in the lower 32.
                        long range = payload3.b;
                        int rangeConstant = qsd.c;
                        // Replaces the selected range with the new text; for "hello" with
                        // selection 1..3 and text "XY" the result is "hXYlo".
                        String sb4 = StringsKt.replaceRange(str2, (int) (range >> 32), (int) (range & 4294967295L), annotatedText).toString();
                        int i4 = (int) (this$0.getValue().b >> 32);
                        // The cursor lands after the inserted text: start 1 plus length 2 gives a
                        // collapsed selection at 3.
                        int length2 = annotatedText.getText().length() + i4;
                        long selection = TextRangeKt.TextRange(length2, length2);
                        this$0.getState().getOnValueChange().invoke(new TextFieldValue(sb4, selection, null, 4, null));
                    }
                }
                return Boolean.valueOf(z);
            default:
                MutableState state = (MutableState) hostState;
                ed8 value = (ed8) this.second;
                lk3 item = (lk3) obj;
                return new lpd(state, value);
        }
    }
}
