package cz.seltevex.teetime.data

import cz.seltevex.teetime.R
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestInfo
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the user a course or golfer became a favourite. Run on the main thread.
 */
fun addFavoriteAction(): suspend CoroutineScope.() -> Unit = {
    BusProvider.postEvent(ToastRequestSuccess(localized(R.string.FAVORITE_ADDED)))
}

/**
 * Tells the user a course or golfer is no longer a favourite. Run on the main thread.
 */
fun removeFavoriteAction(): suspend CoroutineScope.() -> Unit = {
    BusProvider.postEvent(ToastRequestInfo(localized(R.string.FAVORITE_REMOVED)))
}
