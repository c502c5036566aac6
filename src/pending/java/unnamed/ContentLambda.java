package unnamed;

/**
 * Content that draws the section header with a click handler built from the given content
 * supplier.
 */
public final class ContentLambda implements TwoArgFunction {
    public final Supplier2 content;

    @Override // unnamed.TwoArgFunction
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int changed = (Integer) changedObject;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Supplier2 content = this.content;
            boolean contentChanged = composer.changed(content);
            Object remembered = composer.rememberedValue();
            // The wrapper is rebuilt only when content changed or the remembered slot holds the
            // sentinel; otherwise the stored handler is reused across recompositions.
            if (contentChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new WrappedSupplier(content, 5);
                composer.updateRememberedValue(remembered);
            }
            Supplier2 onClick = (Supplier2) remembered;
            TogetherSections.INSTANCE.header("나와 같이 할 친구", onClick, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ContentLambda(Supplier2 content) {
        this.content = content;
    }
}
