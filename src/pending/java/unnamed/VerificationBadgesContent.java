/*
 * Composable content that emits up to three badge rows, one for each true flag among
 * identityVerified, facebookVerified and workplaceVerified, in that order. The flags are
 * independent, so all three rows can appear together. Each row is a layout node with a
 * start-arranged, vertically centered row measure policy; it holds a badge image with a content
 * description, followed by a label in the theme's bodyMedium text style. Each flag's branch sits
 * in its own replace group, and the false branch emits an empty group under a different key. When
 * the composer allows it, the whole body is skipped and the earlier output is kept.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class VerificationBadgesContent implements Function3 {
    public final VerificationStatus verificationStatus;

    public VerificationBadgesContent(VerificationStatus verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The composer arrives as the second argument and the change bits as the third.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = (Integer) obj3;
        // Mask 17 keeps bits 0 and 4, so the first argument is false only when bit 4 is set and
        // bit 0 is clear: 16 gives false, while 17 and 0 give true. The composer then decides from
        // this and the low bit whether the body runs or skipToGroupEnd is taken.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            VerificationStatus verificationStatus = this.verificationStatus;
            if (verificationStatus.identityVerified) {
                // The shown and hidden branches open groups with different keys, so the composer
                // treats a badge appearing or disappearing as a group change rather than matching
                // it against old content.
                composer.startReplaceGroup(-1163488820);
                Modifier.Companion companion = Modifier.Companion.INSTANCE;
                Arrangements.Horizontal vertical = Arrangements.START;
                BiasAlignments.Vertical alignment = Alignments.Companion.CENTER_VERTICALLY;
                LayoutMeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(vertical, alignment, composer, 48);
                // The composite key hash, the current composition locals and the materialized
                // modifier are captured before the node starts, then written into it once it
                // exists.
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                LocalValueMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier orientationIndependentConstraints = ComposedModifiers.materializeModifier(companion, composer);
                LayoutNodes.Factory gap = ComposeUi.Node.Constructor;
                // A node can only be emitted when the composer has an applier; throw null is
                // reached only if invalidApplier returns, and it then raises NullPointerException.
                if (composer.getApplier() == null) {
                    ComposeChecks.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // During first composition a new node is built from the Constructor factory; on
                // recomposition the existing node is reused, and the following set calls refresh
                // its measure policy, locals, key hash and modifier.
                if (composer.getInserting()) {
                    composer.createNode(gap);
                } else {
                    composer.useNode();
                }
                PrefsEditorHolder.set(ComposeUi.Node.SetMeasurePolicy, composer, measurePolicy);
                PrefsEditorHolder.set(ComposeUi.Node.SetCompositionLocals, composer, localMap);
                PrefsEditorHolder.set(ComposeUi.Node.SetCompositeKeyHash, composer, Integer.valueOf(keyHash));
                PrefsEditorHolder.init(composer, ComposeUi.Node.KeyHashCallback);
                PrefsEditorHolder.set(ComposeUi.Node.SetModifier, composer, orientationIndependentConstraints);
                // Mask 11 is binary 1011, so of the four padding values only the third, 4, is not
                // flagged by the mask.
                Modifier m = ModifierExtensions.padding(companion, 0.0f, 0.0f, 4.0f, 0.0f, 11);
                // The content description string becomes the image's accessibility label.
                ImageKt.Image(PainterResources.painterResource(com.DorvaLia.R.drawable.ic_badge_selfcert, 0, composer), "Identity Badge", m, null, null, 0.0f, null, composer, 440, 120);
                StyledTextKt.StyledText(AndroidUtils.stringResource(composer, com.DorvaLia.R.string.profile_id_verification), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.typography(composer).bodyMedium, composer, 0, 0, 131070);
                // Each start must be matched by its end in nested order: endNode closes the row
                // opened by startReusableNode, and endReplaceGroup closes the branch group.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // An empty group keeps the slot structure in step when the identity badge is
                // hidden.
                composer.startReplaceGroup(-1162961231);
                composer.endReplaceGroup();
            }
            // Same row layout as the identity badge, with its own group keys, drawable,
            // description and label string.
            if (verificationStatus.facebookVerified) {
                composer.startReplaceGroup(-1162904377);
                Modifier.Companion companion4 = Modifier.Companion.INSTANCE;
                Arrangements.Horizontal vertical2 = Arrangements.START;
                BiasAlignments.Vertical alignment2 = Alignments.Companion.CENTER_VERTICALLY;
                LayoutMeasurePolicy measurePolicy2 = RowLayout.rowMeasurePolicy(vertical2, alignment2, composer, 48);
                int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                LocalValueMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier orientationIndependentConstraints2 = ComposedModifiers.materializeModifier(companion4, composer);
                LayoutNodes.Factory gap2 = ComposeUi.Node.Constructor;
                if (composer.getApplier() == null) {
                    ComposeChecks.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(gap2);
                } else {
                    composer.useNode();
                }
                PrefsEditorHolder.set(ComposeUi.Node.SetMeasurePolicy, composer, measurePolicy2);
                PrefsEditorHolder.set(ComposeUi.Node.SetCompositionLocals, composer, localMap2);
                PrefsEditorHolder.set(ComposeUi.Node.SetCompositeKeyHash, composer, Integer.valueOf(keyHash2));
                PrefsEditorHolder.init(composer, ComposeUi.Node.KeyHashCallback);
                PrefsEditorHolder.set(ComposeUi.Node.SetModifier, composer, orientationIndependentConstraints2);
                Modifier m2 = ModifierExtensions.padding(companion4, 0.0f, 0.0f, 4.0f, 0.0f, 11);
                ImageKt.Image(PainterResources.painterResource(com.DorvaLia.R.drawable.ic_badge_facebook, 0, composer), "Facebook Badge", m2, null, null, 0.0f, null, composer, 440, 120);
                StyledTextKt.StyledText(AndroidUtils.stringResource(composer, com.DorvaLia.R.string.profile_fb_verification_long), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.typography(composer).bodyMedium, composer, 0, 0, 131070);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1162371983);
                composer.endReplaceGroup();
            }
            // Same row layout again for the workplace badge; an empty group is emitted in its
            // place when the flag is false.
            if (verificationStatus.workplaceVerified) {
                composer.startReplaceGroup(-1162314137);
                Modifier.Companion companion7 = Modifier.Companion.INSTANCE;
                Arrangements.Horizontal vertical3 = Arrangements.START;
                BiasAlignments.Vertical alignment3 = Alignments.Companion.CENTER_VERTICALLY;
                LayoutMeasurePolicy measurePolicy3 = RowLayout.rowMeasurePolicy(vertical3, alignment3, composer, 48);
                int keyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
                LocalValueMap localMap3 = composer.getCurrentCompositionLocalMap();
                Modifier orientationIndependentConstraints3 = ComposedModifiers.materializeModifier(companion7, composer);
                LayoutNodes.Factory gap3 = ComposeUi.Node.Constructor;
                if (composer.getApplier() == null) {
                    ComposeChecks.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(gap3);
                } else {
                    composer.useNode();
                }
                PrefsEditorHolder.set(ComposeUi.Node.SetMeasurePolicy, composer, measurePolicy3);
                PrefsEditorHolder.set(ComposeUi.Node.SetCompositionLocals, composer, localMap3);
                PrefsEditorHolder.set(ComposeUi.Node.SetCompositeKeyHash, composer, Integer.valueOf(keyHash3));
                PrefsEditorHolder.init(composer, ComposeUi.Node.KeyHashCallback);
                PrefsEditorHolder.set(ComposeUi.Node.SetModifier, composer, orientationIndependentConstraints3);
                Modifier m3 = ModifierExtensions.padding(companion7, 0.0f, 0.0f, 4.0f, 0.0f, 11);
                ImageKt.Image(PainterResources.painterResource(com.DorvaLia.R.drawable.ic_badge_company, 0, composer), "Workplace Badge", m3, null, null, 0.0f, null, composer, 440, 120);
                StyledTextKt.StyledText(AndroidUtils.stringResource(composer, com.DorvaLia.R.string.profile_company_verification), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.typography(composer).bodyMedium, composer, 0, 0, 131070);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1161781743);
                composer.endReplaceGroup();
            }
        } else {
            // Skipping leaves the rows emitted by the previous run unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
