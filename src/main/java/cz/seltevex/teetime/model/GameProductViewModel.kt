package cz.seltevex.teetime.model

/**
 * Pairs a product with a mutable selection flag that starts false.
 */
class GameProductViewModel (
    val product: GameProduct,
    var selected: Boolean = false
)
