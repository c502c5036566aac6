/*
 * Wraps one of two unrelated single-argument functions, chosen by which constructor ran. The first
 * is an annotation test that decides whether a type-qualifier annotation applies to a signature
 * element. The second is a key handler that toggles a state when a confirm key is pressed. Each
 * constructor fixes caseIndex and stores two arguments, which invoke later casts back to their
 * types.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionFunction3 implements Function1 {
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;

    public ActionFunction3(SignatureParts signatureParts, TypeQualifierResolver.TypeWithAnnotations typeWithAnnotations) {
        this.caseIndex = 0;
        this.firstArg = signatureParts;
        this.secondArg = typeWithAnnotations;
    }

    /**
     * The boolean argument is not stored; only the action and the host state are kept.
     */
    public ActionFunction3(ToggleStateAction toggleStateAction, boolean z, HostState hostState) {
        this.caseIndex = 1;
        this.firstArg = toggleStateAction;
        this.secondArg = hostState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                SignatureParts signatureParts = (SignatureParts) this.firstArg;
                ScopeContext context = signatureParts.context;
                TypeQualifierResolver.TypeWithAnnotations typeWithAnnotations = (TypeQualifierResolver.TypeWithAnnotations) this.secondArg;
                // getClass serves as a null check here: a null argument throws
                // NullPointerException.
                obj.getClass();
                TypeRef typeRef = typeWithAnnotations.type;
                AnnotationItem element = (AnnotationItem) obj;
                // The checks run cheapest first. A marked annotation returns true at once, and so
                // does a source annotation that is type-use or that sits on type parameter bounds.
                if ((element instanceof MarkedAnnotation) && ((MarkedAnnotation) element).isMarked()) {
                    return true;
                }
                if (element instanceof SourceAnnotation) {
                    context.components.settings.getClass();
                    SourceAnnotation sourceAnnotation = (SourceAnnotation) element;
                    if (sourceAnnotation.forTypeUse || signatureParts.containerKind == QualifierTarget.TYPE_PARAMETER_BOUNDS) {
                        return true;
                    }
                }
                boolean valueOf = false;
                // Past those checks, the result can be true only when the type is a type parameter
                // and its target annotation is found. Every other case returns false.
                if (typeRef != null && DeclarationOwner.isTypeParameter((CachedHashType) typeRef)) {
                    AnnotationResolver resolver = signatureParts.getAnnotationResolver();
                    resolver.getClass();
                    element.getClass();
                    BuiltInTypes builtInTypes = BuiltInTypes.INSTANCE;
                    Object targetAnnotation = resolver.findAnnotation(element, builtInTypes.targetAnnotation);
                    // the annotation applies when its declared targets include "TYPE"
                    boolean hasTypeTarget = false;
                    if (targetAnnotation != null) {
                        // If the target annotation is absent or its list is empty, the loop is
                        // skipped and the result stays false.
                        ArrayList targets = resolver.getTargetNames(targetAnnotation, false);
                        if (!targets.isEmpty()) {
                            Iterator it = targets.iterator();
                            while (it.hasNext()) {
                                if (Intrinsics.areEqual((String) it.next(), "TYPE")) {
                                    hasTypeTarget = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (hasTypeTarget) {
                        context.components.settings.getClass();
                        valueOf = true;
                    }
                }
                return valueOf;
            }
            default: {
                KeyEvent keyEvent = ((KeyInputEvent) obj).nativeEvent;
                HostState hostState = (HostState) this.secondArg;
                ToggleStateAction toggleStateAction = (ToggleStateAction) this.firstArg;
                // Only events with type code 1 are considered. Other types skip the toggle but
                // still reach the reset below.
                if (KeyEventUtils.getType(keyEvent) == 1) {
                    long key = KeyEventUtils.getKey(keyEvent);
                    int i = KeyCodes.NONE;
                    // Enter, numpad enter and D-pad center are matched on the event's key, while
                    // space is matched on a key mapped from the raw Android key code.
                    if (KeyCodes.matches(key, KeyCodes.ENTER) || KeyCodes.matches(key, KeyCodes.NUMPAD_ENTER) || KeyCodes.matches(key, KeyCodes.DPAD_CENTER)
                            || KeyCodes.matches(KeyMapping.fromKeyCode(keyEvent.getKeyCode()), KeyCodes.SPACE)) {
                        toggleStateAction.invoke();
                    }
                }
                // Whatever the key, the host state is set to false and false is returned.
                Boolean bool = Boolean.FALSE;
                hostState.setValue(bool);
                return bool;
            }
        }
    }
}
