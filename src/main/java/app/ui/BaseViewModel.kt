/*
 * View model base that adds a background coroutine scope and a way to expose mutable live data as
 * read-only.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

abstract class BaseViewModel : ViewModel() {
    /**
     * Runs its work off the main thread and is cancelled with the view model.
     */
    val bgScope: CoroutineScope = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO)

    /**
     * Returns the same object, only typed as LiveData; nothing is copied.
     */
    fun <T> MutableLiveData<T>.toLiveData(): LiveData<T> = this
}
