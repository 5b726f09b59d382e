package cz.seltevex.teetime.ui.cgf

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CgfCard
import cz.seltevex.teetime.model.CgfCardClub
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull

/**
 * The federation member card (CGF/SKGA): the golfer's name and HCP, the selected club's membership
 * with its QR code on the first side, the list of all clubs on the second side. internationLang
 * switches the club texts to English.
 */
class CgfViewModel(application: Application) : BasicViewModel(application) {

    val qrMode = MutableLiveDataNonnull(true)
    val internationLang = MutableLiveDataNonnull(false)

    val card = MutableLiveData<CgfCard?>(null)
    val clubs = MutableLiveDataNonnull<List<CgfCardClub>>(emptyList())
    val selectedClub = MutableLiveData<CgfCardClub?>(null)

    init {
        internationLang.observeForever { english ->
            // The clubs carry the mode themselves; the lists are set again so the rows rebind.
            clubs.value.forEach { it.internationalMode = english }
            clubs.value = clubs.value
            selectedClub.value?.internationalMode = english
            selectedClub.value = selectedClub.value
        }
        download()
    }

    fun download() {
        val idGolfer = UserManager.current?.id ?: return
        startLoading()
        ApiCalls.getCgfCard(idGolfer, { response ->
            response.data?.let { data ->
                val all = data.clubs.orEmpty()
                all.forEach { it.internationalMode = internationLang.value }
                data.homeClub?.internationalMode = internationLang.value
                card.value = data
                clubs.value = all
                selectedClub.value = data.homeClub ?: all.firstOrNull()
            }
            stopLoading()
        }, {
            stopLoading(it)
        })
    }

    fun selectClub(club: CgfCardClub) {
        selectedClub.value = club
    }
}
