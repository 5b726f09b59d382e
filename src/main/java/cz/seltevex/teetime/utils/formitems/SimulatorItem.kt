/*
 * Simulator duration row without an image, showing the selected duration's value as its
 * description and its name as the title.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.SimulatorDuration
import cz.seltevex.teetime.ui.ImageData

class SimulatorItem(override var selector: ListableFormItem<SimulatorDuration>) :
    ListableItem<SimulatorDuration>(selector) {
    override fun noData() = selector.items.isEmpty()

    override val image: ImageData? = null
    override val description: String?
        get() = when {
            else -> selector.selected?.value
        }
    override val title: String?
        get() = when {
            // With no selection and a non-empty list there is no prompt; super.title gives the
            // placeholder or, lacking one, NO_DATA.
            noData() && selector.selected == null -> TeeTimeApplication.applicationContext()
                .getString(R.string.NO_DATA)

            else -> super.title
        }
}
