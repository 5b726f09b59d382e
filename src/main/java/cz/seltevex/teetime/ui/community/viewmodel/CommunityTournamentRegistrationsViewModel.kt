/*
 * Keeps a tournament's registered golfer ids and the members that can be chosen, then sends the
 * difference to the server. Callers set tournamentId and, if needed, communityId, then call
 * downloadMembers. That call fetches the community members first, or goes straight to the
 * registrations when there is no community. submit compares nowRegistered with the ids loaded at
 * download time to decide whom to unregister and whom to register.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull

class CommunityTournamentRegistrationsViewModel(application: Application) : BasicViewModel(application, false) {
    var tournamentId: Int? = null
    var communityId: Int? = null
    val members = MutableLiveDataNonnull(arrayListOf<IGolfer>())
    val origniallyRegistered = MutableLiveDataNonnull(arrayListOf<Int>())
    val nowRegistered = MutableLiveDataNonnull(arrayListOf<Int>())

    val canSelectMore: Boolean
        get() = true

    fun downloadRegistrations() {

        tournamentId?.let {
            ApiCalls.getTournamentRegistrations(it, -1,
                { resp ->
                    resp.data?.data?.run {
                        // Two separate lists are built from the same ids, so edits to
                        // nowRegistered leave origniallyRegistered holding the server state for
                        // the later comparison.
                        origniallyRegistered.value = arrayListOf<Int>().apply {
                            addAll(this@run.map { it.id })
                        }
                        nowRegistered.value = arrayListOf<Int>().apply {
                            addAll(this@run.map { it.id })
                        }
                        // Without a community, the registered golfers themselves become the member
                        // list.
                        if (communityId == null) {
                            members.value = arrayListOf<IGolfer>().apply {
                                addAll(this@run)
                            }
                        }
                    }

                    stopLoading()
                },
                {
                    stopLoading(it)
                })

        }
    }

    fun downloadMembers() {
        communityId?.let {
            startLoading()
            ApiCalls.getCommunityMembers(it, { resp ->
                resp.data?.run {
                    members.value = arrayListOf<IGolfer>().apply {
                        addAll(this@run)
                    }
                }
                // Registrations are fetched only after the members arrive, and that call is what
                // stops the loading started here.
                downloadRegistrations()
            },
                {
                    stopLoading(it)
                })
        } ?: run {
            downloadRegistrations()
        }
    }

    fun submit(skip: Boolean, callback: () -> Unit) {
        // With no tournamentId nothing is sent and callback never runs.
        tournamentId?.let { tournamentId ->
            startLoading()
            // For example, original [1, 2] and now [2, 3] give newRegistered [3] and
            // newUnregistered [1].
            val newRegistered = nowRegistered.value.filter { it !in origniallyRegistered.value }
            val newUnregistered = origniallyRegistered.value.filter { it !in nowRegistered.value }
            if (newUnregistered.isNotEmpty()) {
                // Unregister first, then register the newly selected golfers
                ApiCalls.unregisterTournament(tournamentId, newUnregistered, {
                    ApiCalls.registerTournament(tournamentId, newRegistered, {
                        stopLoading()
                        callback()
                    }, {
                        stopLoading(it)
                        // After a failure the registrations are loaded again, which resets both id
                        // lists to what the server holds.
                        downloadRegistrations()
                    })
                }, {
                    stopLoading(it)
                    downloadRegistrations()
                })
            } else {
                ApiCalls.registerTournament(tournamentId, newRegistered, {
                    stopLoading()
                    callback()
                }, {
                    stopLoading(it)
                    downloadRegistrations()
                })
            }
        }
    }
}
