/*
 * Loads the countries on the IO scope, then switches to the main thread to build one CountryItem
 * per country and publish them through formItems. submitCountry always stores the id locally
 * first, and only sends it to the server when a user is signed in.
 */
package cz.seltevex.teetime.ui.tutorial

import android.app.Application
import cz.seltevex.teetime.data.CountryProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import kotlinx.coroutines.launch

class CountrySelectionViewModel(application: Application) : FormViewModel(application) {
    /**
     * This is set only by the loading coroutine, so calling setupForm before loading finishes
     * would throw.
     */
    private lateinit var countries: List<Country>

    init {
        scopeIO.launch {
            countries = CountryProvider.getCountries()

            // LiveData value must be set on the main thread, hence the switch before setupForm.
            scopeMainThread.launch {
                setupForm()
            }
        }
    }

    override fun setupForm() {
        val items = ArrayList<FormItem>()

        countries.forEach {
            // Each item's option list holds only its own country.
            val selectableItem = ListableFormItem(it, listOf(it))
            items.add(CountryItem(selectableItem))
        }
        formItems.value = items
    }

    fun submitCountry(idCountry: Int, callback: () -> Unit) {
        //save to storage first
        Storage.homeCountryId = idCountry
        //if user exists, save it to server
        UserManager.current?.let {
            val userId = it.idUser

            startLoading()
            // On failure stopLoading gets the error and the callback is not called, so navigation
            // happens only on success.
            ApiCalls.setHomeCountry(idCountry, userId, { callback() }, { stopLoading(it) })
        } ?: callback.invoke()
    }
}
