package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.model.WalletCard
import cz.seltevex.teetime.ui.BasicViewModel

/**
 * Holds the wallet card shown full screen (logo, artwork, holder, barcode).
 */
class WalletDetailViewModel(application: Application) : BasicViewModel(application) {
    val card = MutableLiveData<WalletCard>()
}
