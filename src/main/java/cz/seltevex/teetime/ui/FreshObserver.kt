/*
 * Wraps an observer so it skips the value a LiveData already holds when observation starts. The
 * extensions record the LiveData's version at registration, and FreshObserver forwards a change
 * only once the version has moved past that number.
 */
package cz.seltevex.teetime.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.version

class FreshObserver<T>(private val delegate: Observer<in T>, private val liveData: LiveData<*>, private val sinceVersion: Int) : Observer<T> {

    override fun onChanged(t: T?) {
        if (liveData.version > sinceVersion) delegate.onChanged(t)
    }

    /**
     * Equality and hash depend on the delegate alone. Two wrappers of the same observer are
     * therefore equal, whatever LiveData or version they carry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FreshObserver<*>

        if (delegate != other.delegate) return false

        return true
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }
}

/**
 * Observes only the values set after this call, not the one already held.
 */
fun <T> LiveData<T>.observeForeverFreshly(observer: Observer<in T>) {
    observeForever(FreshObserver(observer, this, version))
}

fun <T> LiveData<T>.observeFreshly(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, FreshObserver(observer, this, version))
}
