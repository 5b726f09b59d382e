/*
 * Keeps one process-wide list of banners as observable live data. The list starts empty, and the
 * first call to getInstance starts a single download that fills it.
 */
package cz.seltevex.teetime.services.internet

import cz.seltevex.teetime.model.Banner
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.ui.MutableLiveDataNonnull

@Suppress("JoinDeclarationAndAssignment")
class BannersProvider private constructor() {
    val banners = MutableLiveDataNonnull<List<Banner>>(emptyList())

    private fun downloadBanners() {
        ApiCalls.getBanners({ it: GeneralArrayResponse<Banner> ->
            it.data?.let {
                // If the response has no data, the current list stays as it is (empty at first),
                // so observers are not notified.
                banners.value = it
            }
        })
    }

    init {
        downloadBanners()
    }

    companion object {
        @Volatile
        private var instance: BannersProvider? = null

        fun getInstance() : BannersProvider {
            // Double-checked locking. The volatile field lets later calls skip the lock. The
            // second null check inside the lock stops two racing threads from both constructing
            // the provider, and so from both starting a download.
            return instance ?: synchronized(this) {
                instance ?: BannersProvider().also { instance = it }
            }
        }
    }
}
