/*
 * Singleton holding five SaverPair values, pairA to pairE, each built once from a matching first
 * and second part.
 */
package unnamed

internal object PairFactories {

    val pairA: SaverPair = SaverPair(PairAFirst(), PairASecond())

    val pairB: SaverPair = SaverPair(PairBFirst(), PairBSecond())

    val pairC: SaverPair = SaverPair(PairCFirst(), PairCSecond())
    val pairD: SaverPair = SaverPair(PairDFirst(), PairDSecond())

    val pairE: SaverPair = SaverPair(PairEFirst(), PairESecond())
}
