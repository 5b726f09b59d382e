/*
 * Adapts a PaymentMethodType to the IBasicItem list-item interface, reading the name and image
 * from the type on every access.
 */
package cz.seltevex.teetime.model

import cz.seltevex.teetime.ui.ImageData

class PaymentMethod(val type: PaymentMethodType): IBasicItem {

    override var name: String = ""
        get() = type.title

    override var id: Int = type.ordinal

    override var value: String? = null
        private set

    override val image: ImageData
        get() = type.imageData
}
