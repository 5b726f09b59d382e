package cz.seltevex.teetime.ui.reservation.viewmodel

import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.utils.formitems.FormItem

/**
 * Publishes rows built off the main thread to the form's list; called on the main thread.
 */
fun updateFormItems(viewModel: FormViewModel, items: List<FormItem>) {
    viewModel.formItems.value = items
}
