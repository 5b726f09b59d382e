package cz.seltevex.teetime.ui

import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData that always holds a value, so value reads need no null check.
 */
class MutableLiveDataNonnull<T>(value: T) : MutableLiveData<T>(value) {
    override fun getValue(): T = super.getValue()!!
}
