package androidx.lifecycle

/**
 * LiveData counts every value set in a package-private version; FreshObserver compares against it.
 */
val LiveData<*>.version: Int
    get() = getVersion()
