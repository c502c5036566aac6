/*
 * Static helpers of three kinds. A Compose back handler registers a back callback with whichever
 * dispatcher owner the composition provides. A converter turns raw Java values and primitive
 * arrays into annotation constant values. Builders make JVM constructor descriptors and qualified
 * name sets. The back handler remembers its helper objects across recompositions and rebuilds each
 * one only when its inputs change. The value converter and the list converter call each other,
 * from an array down to its elements.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeUtils2 {
    /**
     * Takes the Compose changed and defaults bit masks. Bit 0 of defaults means enabled was
     * omitted and defaults to true. In changed, bits 1-3 describe enabled and bits 4-6 describe
     * onBack.
     */
    public static final void BackHandler(boolean enabled, Function0 onBack, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-361453782);
        int defaultEnabled = defaults & 1;
        int dirty;
        if (defaultEnabled != 0) {
            // An omitted enabled is marked static (6), so it is never compared.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // The caller gave no information, so enabled is compared with the remembered value: 4
            // marks it different, 2 marks it the same.
            dirty = (restartComposer.changed(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // onBack is compared by instance in the same way: 32 marks it different, 16 the same.
            dirty |= restartComposer.changedInstance(onBack) ? 32 : 16;
        }
        // The body is skipped only when bit 0 is clear and both parameters carry the
        // same-or-static bit, that is when (dirty & 0x13) == 18.
        if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (defaultEnabled != 0) {
                enabled = true;
            }
            // falls back to the back-pressed owner when no navigation event owner is provided
            Object owner = NavigationEventOwnerLookup.current(restartComposer);
            if (owner == null) {
                // Separate replace-group keys for the two lookup paths keep each branch's slots
                // apart in the composition.
                restartComposer.startReplaceGroup(535274673);
                owner = BackPressedOwnerLookup.current(restartComposer);
            } else {
                restartComposer.startReplaceGroup(535271790);
            }
            restartComposer.endReplaceGroup();
            if (owner == null) {
                // Neither owner type was found, so the problem is reported through checkState and
                // the function returns.
                IllegalState.checkState("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.");
                return;
            }
            boolean ownerChanged = restartComposer.changed(owner);
            Object helperValue = restartComposer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The helper is rebuilt only when the owner changes or nothing is remembered yet. The
            // owner may implement either dispatcher interface or both, and a missing dispatcher is
            // passed as null.
            if (ownerChanged || helperValue == empty) {
                NavigationEventDispatcherOwner navigationOwner;
                if (owner instanceof NavigationEventDispatcherOwner) {
                    navigationOwner = (NavigationEventDispatcherOwner) owner;
                } else {
                    navigationOwner = null;
                }
                NavigationEventDispatcher navigationDispatcher = navigationOwner != null ? navigationOwner.getNavigationEventDispatcher() : null;
                OnBackPressedDispatcherOwner backPressedOwner;
                if (owner instanceof OnBackPressedDispatcherOwner) {
                    backPressedOwner = (OnBackPressedDispatcherOwner) owner;
                } else {
                    backPressedOwner = null;
                }
                OnBackPressedDispatcher backPressedDispatcher = backPressedOwner != null ? backPressedOwner.getOnBackPressedDispatcher() : null;
                helperValue = new BackNavigationHelper(navigationDispatcher, backPressedDispatcher);
                restartComposer.updateRememberedValue(helperValue);
            }
            BackNavigationHelper helper = (BackNavigationHelper) helperValue;
            // The composite key hash ties the callback to this call site, so each position in the
            // composition gets its own callback.
            long keyHash = restartComposer.getCompositeKeyHashCode();
            boolean callbackChanged = restartComposer.changed(helper) | restartComposer.changed(keyHash);
            Object callbackValue = restartComposer.rememberedValue();
            if (callbackChanged || callbackValue == empty) {
                // The new callback starts with a ConstantLambda(0) action, and onBack is paired
                // with it in the next remembered block.
                BackHandlerOwnerKey ownerKey = new BackHandlerOwnerKey(owner, keyHash);
                BackHandlerActionCallback newCallback = new BackHandlerActionCallback(ownerKey);
                callbackValue = newCallback;
                newCallback.action = new ConstantLambda(0);
                restartComposer.updateRememberedValue(callbackValue);
            }
            BackHandlerActionCallback callback = (BackHandlerActionCallback) callbackValue;
            restartComposer.startReplaceGroup(-585307852);
            // (dirty & 0x70) == 32 is true when onBack was marked different, so a new lambda is
            // remembered whenever onBack or the callback changes.
            boolean onBackChanged = restartComposer.changedInstance(callback) | (dirty & 0x70) == 32;
            Object onBackValue = restartComposer.rememberedValue();
            if (onBackChanged || onBackValue == empty) {
                onBackValue = new BackHandlerCallback(callback, onBack);
                restartComposer.updateRememberedValue(onBackValue);
            }
            Function0 currentOnBack = (Function0) onBackValue;
            // Recorded as a side effect so that it runs after the composition is applied, not
            // during it.
            restartComposer.recordSideEffect(currentOnBack);
            Boolean enabledValue = enabled;
            boolean callbackInstanceChanged = restartComposer.changedInstance(callback);
            int enabledDirty = dirty & 0xe;
            // enabledDirty == 4 means enabled was marked different. The same bits are then passed
            // on as install's changed mask.
            boolean enabledChanged = callbackInstanceChanged | enabledDirty == 4;
            Object enabledUpdater = restartComposer.rememberedValue();
            if (enabledChanged || enabledUpdater == empty) {
                enabledUpdater = new BackEnabledUpdater(callback, enabled);
                restartComposer.updateRememberedValue(enabledUpdater);
            }
            BackHandlerImpl.install(enabledValue, callback, null, (Function1) enabledUpdater, restartComposer, enabledDirty);
            boolean disposeChanged = restartComposer.changedInstance(helper) | restartComposer.changedInstance(callback);
            Object disposeValue = restartComposer.rememberedValue();
            // The dispose callback captures both the helper and the callback, so it is rebuilt
            // when either instance changes.
            if (disposeChanged || disposeValue == empty) {
                disposeValue = new DisposeCallback(0, helper, callback);
                restartComposer.updateRememberedValue(disposeValue);
            }
            EffectHelper.observeBackEffect(helper, callback, (Function1) disposeValue, restartComposer);
            restartComposer.endReplaceGroup();
        } else {
            // Nothing changed, so the previous output is kept.
            restartComposer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Registers a restart block with these arguments so this function can recompose on its
            // own.
            scope.updateScope(new RecomposeBlock(enabled, onBack, changed, defaults));
        }
    }

    public static String[] toDescriptors(String... constructorNames) {
        // Builds JVM constructor descriptors with a void return, so "I" becomes "<init>(I)V". An
        // empty input gives an empty array.
        ArrayList result = new ArrayList(constructorNames.length);
        int length = constructorNames.length;
        int i = 0;
        while (i < length) {
            result.add("<init>(" + constructorNames[i] + ")V");
            i++;
        }
        return (String[]) result.toArray(new String[0]);
    }

    /**
     * Converts each element with no module and drops elements that convert to null. With a module,
     * the result is typed as that module's primitive array type; otherwise a ValueMapper2 for the
     * element type is used.
     */
    public static ArrayValue toAnnotationValueList(List list, ModuleDescriptorBase module, PrimitiveType numberType) {
        Iterable items = IterableUtils.toList(list);
        ArrayList values = new ArrayList();
        for (Object item : items) {
            ConstantValue value = toAnnotationValue(item, null);
            if (value != null) {
                values.add(value);
            }
        }
        if (module != null) {
            return new ItemListAdapter(values, module.getBuiltIns().getPrimitiveArrayType(numberType));
        }
        return new ArrayValue(values, new ValueMapper2(numberType));
    }

    /**
     * Boxed primitives and strings map to matching literal constants, primitive arrays map to
     * lists of element constants, null maps to a NullValue, and any other type maps to null. The
     * module is used only for array results.
     */
    public static ConstantValue toAnnotationValue(Object value, ModuleDescriptorBase module) {
        if (value instanceof Byte) {
            return new ByteLiteral(((Number) value).byteValue());
        }
        if (value instanceof Short) {
            return new ShortLiteral(((Number) value).shortValue());
        }
        if (value instanceof Integer) {
            return new IntTypeResolver(((Number) value).intValue());
        }
        if (value instanceof Long) {
            return new LongLiteral(((Number) value).longValue());
        }
        if (value instanceof Character) {
            return new CharLiteral((Character) value);
        }
        if (value instanceof Float) {
            return new FloatLiteral(((Number) value).floatValue());
        }
        if (value instanceof Double) {
            return new DoubleLiteral(((Number) value).doubleValue());
        }
        if (value instanceof Boolean) {
            return new BooleanTypeProvider((Boolean) value);
        }
        if (value instanceof String) {
            return new QuotedStringValue((String) value);
        }
        if (value instanceof byte[]) {
            return toAnnotationValueList(ArgsUtils.toByteList((byte[]) value), module, PrimitiveType.BYTE);
        }
        if (value instanceof short[]) {
            return toAnnotationValueList(ArgsUtils.asToShortList((short[]) value), module, PrimitiveType.SHORT);
        }
        if (value instanceof int[]) {
            return toAnnotationValueList(ArgsUtils.toIntList((int[]) value), module, PrimitiveType.INT);
        }
        if (value instanceof long[]) {
            return toAnnotationValueList(ArgsUtils.toLongList((long[]) value), module, PrimitiveType.LONG);
        }
        boolean isCharArray = value instanceof char[];
        // char and boolean arrays are boxed by hand. An empty array keeps the shared empty list,
        // one element uses listOf, and longer arrays fill a pre-sized ArrayList.
        List elements = EmptyListHolder.INSTANCE;
        int i = 0;
        ArrayList list;
        if (isCharArray) {
            char[] cArr = (char[]) value;
            int length = cArr.length;
            if (length != 0) {
                if (length != 1) {
                    list = new ArrayList(cArr.length);
                    elements = list;
                    int count = cArr.length;
                    for (; i < count; i++) {
                        list.add(Character.valueOf(cArr[i]));
                    }
                } else {
                    elements = ListUtils.listOf(cArr[0]);
                }
            }
            return toAnnotationValueList(elements, module, PrimitiveType.CHAR);
        }
        if (value instanceof float[]) {
            return toAnnotationValueList(ArgsUtils.toFloatList((float[]) value), module, PrimitiveType.FLOAT);
        }
        if (value instanceof double[]) {
            return toAnnotationValueList(ArgsUtils.toDoubleList((double[]) value), module, PrimitiveType.DOUBLE);
        }
        if (value instanceof boolean[]) {
            boolean[] flags = (boolean[]) value;
            flags.getClass();
            int length = flags.length;
            if (length != 0) {
                if (length != 1) {
                    list = new ArrayList(flags.length);
                    elements = list;
                    int count = flags.length;
                    for (; i < count; i++) {
                        list.add(Boolean.valueOf(flags[i]));
                    }
                } else {
                    elements = ListUtils.listOf(flags[0]);
                }
            }
            return toAnnotationValueList(elements, module, PrimitiveType.BOOLEAN);
        }
        // Every instanceof test above is false for null, so a null input reaches this branch.
        if (value == null) {
            return new NullValue(null);
        }
        // Unsupported types give null, which toAnnotationValueList drops from its list.
        return null;
    }

    /**
     * Joins the prefix to each name with a dot, keeping first-insertion order and dropping
     * duplicates. For example, ("p", "a", "b") gives p.a and p.b.
     */
    public static LinkedHashSet javaLangSet(String from, String... to) {
        LinkedHashSet destination = new LinkedHashSet();
        int length = to.length;
        for (int i = 0; i < length; i++) {
            destination.add(from + "." + to[i]);
        }
        return destination;
    }

    public static LinkedHashSet javaLangSetOf(String name, String... args) {
        // Prefixes the name with java/lang/, so "Object" yields entries of the form
        // java/lang/Object.member.
        return javaLangSet("java/lang/".concat(name), Arrays.copyOf(args, args.length));
    }

    public static LinkedHashSet javaUtilSetOf(String name, String... args) {
        // Same as javaLangSetOf with a java/util/ prefix.
        return javaLangSet("java/util/".concat(name), Arrays.copyOf(args, args.length));
    }
}
