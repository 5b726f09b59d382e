package cz.seltevex.teetime.ui

import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData that always holds a value of T (set from the start), so value reads need no null
 * check; a nullable T (the map's course type, null for all) reads its null back.
 */
class MutableLiveDataNonnull<T>(value: T) : MutableLiveData<T>(value) {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T = super.getValue() as T
}
