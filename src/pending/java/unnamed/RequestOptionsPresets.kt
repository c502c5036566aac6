package unnamed

object RequestOptionsPresets {
    /**
     * Each preset starts from its own new ImageOptions2. All presets are built once, on first
     * access to this object.
     */
    val baseOptions: ImageOptions2 = ImageOptions2()
        .applyBase() as ImageOptions2
    val noTransformOptions: ImageOptions2 =
        ImageOptions2().applyBase().applyTransform()

    val fitCenterOptions: ImageOptions2 =
        ImageOptions2().applyTransform().withCacheStrategy(CacheStrategies.primary).applyFitCenter() as ImageOptions2

    val circleCropOptions: ImageOptions2 = ImageOptions2().applyTransform()

    val cloneOptions: ImageOptions2 =
        (ImageOptions2().applyTransform() as ImageOptions2).copyOptions() as ImageOptions2
}
