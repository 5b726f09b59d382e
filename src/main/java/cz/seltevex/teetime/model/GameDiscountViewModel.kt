/*
 * Pairs a GameDiscount with a mutable selected flag that starts false.
 */
package cz.seltevex.teetime.model

class GameDiscountViewModel (
    val discount: GameDiscount,
    var selected: Boolean = false
)
