package unnamed

object TransitionSpecs {
    /**
     * Each spec is built once, on first access, and then shared.
     */
    val enterSpec: d72 = d72(-1571120048, SkinPreviewComposable(), false)
    val exitSpec: d72 = d72(-1455401925, ExitSpecComposable(), false)
}
