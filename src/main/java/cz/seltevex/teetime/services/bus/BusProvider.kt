package cz.seltevex.teetime.services.bus

import android.os.Handler
import android.os.Looper
import com.squareup.otto.Subscribe

/**
 * The app's single bus for Otto's @Subscribe methods. Subscribers live on the main thread, so an
 * event posted from any other thread is handed over to the main looper first. Otto's own Bus looks
 * only at a subscriber's own class, while MainActivitySigned and MainActivityAnonymus inherit their
 * toast and version handlers from MainActivity, so every class up the hierarchy is searched here.
 */
object BusProvider {
    private val subscribers = mutableListOf<Any>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun register(subscriber: Any) {
        if (subscribers.none { it === subscriber }) subscribers.add(subscriber)
    }

    fun unregister(subscriber: Any) {
        subscribers.removeAll { it === subscriber }
    }

    fun postEvent(event: AppEvent) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event)
        } else {
            mainHandler.post { deliver(event) }
        }
    }

    private fun deliver(event: AppEvent) {
        for (subscriber in subscribers.toList()) {
            var type: Class<*>? = subscriber.javaClass
            while (type != null) {
                type.declaredMethods
                    .filter { it.isAnnotationPresent(Subscribe::class.java) && it.parameterTypes.singleOrNull()?.isInstance(event) == true }
                    .forEach { it.isAccessible = true; it.invoke(subscriber, event) }
                type = type.superclass
            }
        }
    }
}
