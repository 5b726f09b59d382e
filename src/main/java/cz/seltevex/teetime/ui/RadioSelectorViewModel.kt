/*
 * Holds the list for a radio selector and narrows it as searchTerm changes: an observer copies
 * allItems, or the part of it that matches, into items. Setting allItems alone does not refresh
 * items; only a new searchTerm value does.
 */
package cz.seltevex.teetime.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.utils.StringHelper
import java.util.Locale

class RadioSelectorViewModel(application: Application) : BasicViewModel(application) {
    val items = MutableLiveData<List<IBasicItem>>()
    var allItems: List<IBasicItem>? = null
    val searchTerm = MutableLiveData<String>()
    val title = MutableLiveData<String>(null)

    init {
        // Filter by word prefixes once at least 3 characters are typed, otherwise show everything
        searchTerm.observeForever {
            if (!it!!.isEmpty() && it.length >= 3) {
                val term = StringHelper.unaccent(it).lowercase(Locale.getDefault())
                allItems?.let {
                    items.value = it.filter {
                        // Both sides are lowercased and passed through StringHelper.unaccent, and
                        // each name is split on spaces. An item stays if any of its words starts
                        // with the term, so "pra" keeps "Golf Praha".
                        StringHelper.unaccent(it.name.lowercase(Locale.getDefault())).split(" ")
                            .any { it.startsWith(term) }
                    }
                }
            } else {
                allItems?.let {
                    items.value = it
                }
            }
        }
    }
}
