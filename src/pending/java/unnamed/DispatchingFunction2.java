/*
 * Function1 whose behavior is chosen by a mode number fixed at construction. Mode 0 turns an edit
 * command into a one-line debug string and marks it with " > " when it is the same object as the
 * stored command. Mode 1 passes an integer to a change listener. Any other mode takes a map of
 * selected option indices from the sign-up profile screen: it builds a comma-separated label and a
 * bit mask, shows the label, moves focus, starts a view-model update, and writes the mask into the
 * saved registration cache.
 */
package unnamed;

import android.util.Pair;

import com.norlanor.dorvalia.preference.RegistrationCache;
import com.norlanor.presenter.signup.profile.SignUpProfileActivity;
import com.norlanor.presenter.signup.profile.view.SignUpInputField;

import java.util.ArrayList;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DispatchingFunction2 implements Function1 {
    public final Object target;
    public final int mode;

    /**
     * Selects mode 0, with the given command as the one to mark in the output.
     */
    public DispatchingFunction2(EditCommand current, EditProcessor processor) {
        this.mode = 0;
        this.target = current;
    }

    public DispatchingFunction2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.mode) {
            case 0: {
                EditCommand current = (EditCommand) this.target;
                EditCommand command = (EditCommand) input;
                // The comparison is by identity, not equals, so only the same command instance
                // gets the marker. Both prefixes are three characters wide, so the lines stay
                // aligned.
                String prefix = current == command ? " > " : "   ";
                StringBuilder builder;
                int cursorPosition;
                String description;
                // Commit and composing commands describe their text only by its length, and the
                // helper adds the cursor position and a closing parenthesis.
                if (command instanceof CommitTextCommand) {
                    builder = new StringBuilder("CommitTextCommand(text.length=");
                    CommitTextCommand commit = (CommitTextCommand) command;
                    builder.append(commit.content.text.length());
                    builder.append(", newCursorPosition=");
                    cursorPosition = commit.newCursorPosition;
                    description = StringBuilderHelper.appendAndBuild(builder, cursorPosition, ')');
                } else if (!(command instanceof SetComposingTextCommand)) {
                    if (command instanceof EditCommandNode) {
                        description = ((EditCommandNode) command).toString();
                    } else if (command instanceof DeleteSurroundingTextCommand) {
                        description = ((DeleteSurroundingTextCommand) command).toString();
                    } else if (command instanceof EditCommandNodeB) {
                        description = ((EditCommandNodeB) command).toString();
                    } else if (command instanceof EditCommandNodeC) {
                        description = ((EditCommandNodeC) command).toString();
                    } else if (command instanceof FinishComposingTextCommand) {
                        description = "FinishComposingTextCommand()";
                    } else if (command instanceof BackspaceCommand) {
                        description = "BackspaceCommand()";
                    } else if (command instanceof EmptyImplementation) {
                        // EmptyImplementation is reported as a cursor move of zero.
                        description = "MoveCursorCommand(amount=0)";
                    } else if (command instanceof DeleteAllCommand) {
                        description = "DeleteAllCommand()";
                    } else {
                        // An unknown command type is reported by its class name from the
                        // reflection helper, with a placeholder text when that name is null.
                        Class type = command.getClass();
                        String name = ReflectionHelper.helper.wrap(type).getName();
                        description = "Unknown EditCommand: ".concat(name == null ? "{anonymous EditCommand}" : name);
                    }
                } else {
                    builder = new StringBuilder("SetComposingTextCommand(text.length=");
                    SetComposingTextCommand composing = (SetComposingTextCommand) command;
                    builder.append(composing.content.text.length());
                    builder.append(", newCursorPosition=");
                    cursorPosition = composing.newCursorPosition;
                    description = StringBuilderHelper.appendAndBuild(builder, cursorPosition, ')');
                }
                return prefix.concat(description);
            }
            case 1:
                // The input must already be an Integer, and the listener's result is returned
                // unchanged.
                return ((ChangeListener) this.target).onChanged((Integer) input);
            default: {
                SignUpProfileActivity signUpProfileActivity = (SignUpProfileActivity) this.target;
                Map map = (Map) input;
                int state = SignUpProfileActivity.DEFAULT_STATE;
                // Only the map's keys are used, and each must be an Integer option index. The
                // list's starting capacity comes from the helper, with 10 passed as its default.
                Iterable keys = (Iterable) map.keySet();
                ArrayList selected = new ArrayList<>(IterableUtils.collectionSizeOrDefault(keys, 10));
                for (Object key : keys) {
                    selected.add((Integer) key);
                }
                StringBuilder stringBuilder = new StringBuilder();
                int size = signUpProfileActivity.getOptions().items.size();
                int style = 0;
                // The loop walks options in list order, not selection order, so the label follows
                // the options. Example: keys {2, 0} over options [A, B, C] give "A, C" and a style
                // of 1 + 4 = 5.
                for (int i = 0; i < size; i++) {
                    // contains boxes i and compares it by equals with the Integer keys.
                    if (selected.contains(i)) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(", ");
                        }
                        stringBuilder.append(signUpProfileActivity.getOptions().items.get(i));
                        // each selected option sets the bit of its index
                        style += (int) Math.pow(2.0, i);
                    }
                }
                Pair pair = new Pair<>(style, stringBuilder.toString());
                SignUpInputField nicknameField = signUpProfileActivity.getBinding().nicknameField;
                Object second = pair.second;
                // The nickname field shows the label, then focus moves from that field to the
                // email field.
                nicknameField.setValue((String) second);
                signUpProfileActivity.getBinding().nicknameField.clearFocus();
                signUpProfileActivity.getBinding().emailField.requestFocus();
                SignUpProfileViewModel signUpProfileViewModel = signUpProfileActivity.getViewModel();
                Object first = pair.first;
                int styleValue = ((Number) first).intValue();
                // The style update runs in the view model's coroutine scope and is not awaited, so
                // the cache save below does not wait for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(signUpProfileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StyleUpdateAction(styleValue, signUpProfileViewModel, null));
                PreferenceManager preferenceManager = signUpProfileActivity.preferenceManager;
                // The style is set on the object returned by copy, and that object is what gets
                // saved.
                RegistrationCache cache = RegistrationCache.copy(preferenceManager.getRegistrationCache(), null, null, null, null, null,
                        536870911);
                int currentState = SignUpProfileActivity.DEFAULT_STATE;
                cache.setStyle((Integer) pair.first);
                Unit unit = Unit.INSTANCE;
                preferenceManager.save(cache);
                // Keyboard focus finally goes to the name field, after the earlier focus request
                // on the email field.
                signUpProfileActivity.focusWithSoftKeyboard(signUpProfileActivity.getBinding().nameField);
                return Unit.INSTANCE;
            }
        }
    }
}
