/*
 * Payment method row whose image and title follow the selected method; while nothing is chosen,
 * the title is a no-data message or a payment prompt.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.PaymentMethod
import cz.seltevex.teetime.ui.ImageData

class PaymentItem(override var selector: ListableFormItem<PaymentMethod>) :
    ListableItem<PaymentMethod>(selector) {
    override fun noData() = selector.items.isEmpty()

    override val image: ImageData?
        get() = selector.selected?.image

    override val title: String?
        get() = when {
            // Both conditions are needed: a selection kept after the list empties still shows its
            // name through super.title rather than NO_DATA.
            noData() && selector.selected == null -> TeeTimeApplication.applicationContext()
                .getString(R.string.NO_DATA)

            selector.selected == null -> TeeTimeApplication.applicationContext()
                .getString(R.string.CHOOSE_PAYMENT_METHOD)

            else -> super.title
        }
}
