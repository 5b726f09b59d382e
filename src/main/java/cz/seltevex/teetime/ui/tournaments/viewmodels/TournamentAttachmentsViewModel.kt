/*
 * Loads one tournament's attachments once tournamentId is set, publishing them in tournaments and
 * setting noData when the list is empty.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.model.TournamentAttachment
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel

/**
 * The attachments of one tournament, shown in the attachments tab.
 */
class TournamentAttachmentsViewModel(application: Application) : BasicViewModel(application, true) {

    var tournamentId: Int? = null
    val tournaments = MutableLiveData<List<TournamentAttachment>>(emptyList())

    fun download() {
        // With no id set nothing is requested and loading never starts.
        val id = tournamentId ?: return
        startLoading()
        ApiCalls.getTournamentAttachments(id, { result ->
            stopLoading()
            // Null data leaves the previous list and noData unchanged.
            result.data?.let {
                tournaments.value = it
                noData.value = it.isEmpty()
            }
        }, { stopLoading(it) })
    }
}
