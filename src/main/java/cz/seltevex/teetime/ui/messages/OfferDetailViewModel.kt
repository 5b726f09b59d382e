package cz.seltevex.teetime.ui.messages

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.model.PartnerOffer
import cz.seltevex.teetime.ui.BasicViewModel

/**
 * Holds the partner offer passed to the detail screen; the layout reads it for image, title and
 * text.
 */
class OfferDetailViewModel(application: Application) : BasicViewModel(application) {
    val offer = MutableLiveData<PartnerOffer?>(null)
}
