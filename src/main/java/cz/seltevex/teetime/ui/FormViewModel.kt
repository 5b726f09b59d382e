package cz.seltevex.teetime.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.utils.formitems.FormItem

/**
 * A view model whose screen is a FormAdapter list: setupForm builds the rows into formItems, and
 * select reacts to a tapped row.
 */
abstract class FormViewModel(application: Application) : BasicViewModel(application) {
    val formItems = MutableLiveData<List<FormItem>>(listOf())

    abstract fun setupForm()

    open fun select(type: FormItem) {}
}
