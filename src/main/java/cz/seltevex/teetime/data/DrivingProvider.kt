/*
 * Holds the product, course and count of one purchase as a shared instance that clearing replaces.
 * The total is price times count, or null when either is missing.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.model.ProductCount
import cz.seltevex.teetime.model.SaleProduct
import cz.seltevex.teetime.model.SaleProductCourse

class DrivingProvider : Payable() {
    companion object {
        var shared = DrivingProvider()
    }

    var iotFlow: Boolean = false
    var product: SaleProduct? = null
    var course: SaleProductCourse? = null
        set(value) {
            // Changing a course that is already set starts a new shared instance carrying the new
            // course.
            if (field !== null) this.clear(value)
            field = value
        }
    var count: ProductCount? = null

    override fun clear() {
        shared = DrivingProvider()
    }

    fun clear(course: SaleProductCourse? = null) {
        clear()
        shared.course = course
        course?.name?.let { print(it) }
    }

    override fun getTotalPrice(): Double? {
        val price = this.product?.price
        val count = this.count?.count
        // For example, price 150.0 with count 2 gives 300.0.
        return if (price != null && count != null) price * count else null
    }

    override fun getCurrency() = this.product?.currency
}
