package unnamed

abstract class LayoutMeasurer(
    val measure: TwoArgFunction<Int, Int, Int>
) {
    constructor() : this(throw NullPointerException())
}
