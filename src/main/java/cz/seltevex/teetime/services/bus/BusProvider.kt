package cz.seltevex.teetime.services.bus

import android.os.Handler
import android.os.Looper
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

/**
 * The app's single Otto bus. Subscribers live on the main thread, so an event posted from any
 * other thread is handed over to the main looper first.
 */
object BusProvider {
    private val bus = Bus(ThreadEnforcer.ANY)
    private val mainHandler = Handler(Looper.getMainLooper())

    fun register(subscriber: Any) {
        bus.register(subscriber)
    }

    fun unregister(subscriber: Any) {
        bus.unregister(subscriber)
    }

    fun postEvent(event: AppEvent) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bus.post(event)
        } else {
            mainHandler.post { bus.post(event) }
        }
    }
}
