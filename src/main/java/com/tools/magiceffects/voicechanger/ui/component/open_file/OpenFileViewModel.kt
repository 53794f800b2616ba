/*
 * Holds the file picker's state: a loading flag, the shown files and folders as LiveData, and
 * plain lists of loaded items. Three suspend loaders run the openfile coroutine bodies. The
 * activity starts them on bgScope and clears loadedItems and audioFiles before switching folders.
 */
package com.tools.magiceffects.voicechanger.ui.component.open_file

import android.content.Context
import androidx.lifecycle.MutableLiveData
import model.AudioFolder
import model.AudioItem
import app.ui.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import openfile.LoadAudioListFromDevice
import openfile.LoadAudioListFromPath
import openfile.LoadFolderAudioList

class OpenFileViewModel : BaseViewModel() {

    @JvmField
    val isLoading = MutableLiveData(false)
    @JvmField
    val loadedItems = arrayListOf<AudioItem>()

    @JvmField
    val audioFiles = MutableLiveData<List<AudioItem>>(
        ArrayList()
    )

    /**
     * Read-only view of audioFiles, observed by the activity; searches map audioFiles itself.
     */
    val audioFilesLive = audioFiles.toLiveData()

    @JvmField
    val loadedFolders = arrayListOf<AudioFolder>()

    @JvmField
    val folders = MutableLiveData<List<AudioFolder>>(
        ArrayList()
    )

    /**
     * Read-only view of folders that feeds the folder adapter.
     */
    val foldersLive = folders.toLiveData()

    // The loaders' bodies are the coroutine bodies in openfile; each runs in the caller's coroutine.
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    suspend fun loadAudioListFromDevice(context: Context) =
        coroutineScope(LoadAudioListFromDevice(context, this, null) as suspend CoroutineScope.() -> Any)

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    suspend fun loadFolderAudioList(context: Context) =
        coroutineScope(LoadFolderAudioList(context, this, null) as suspend CoroutineScope.() -> Any)

    /**
     * path is the folder chosen in the activity's folder list.
     */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    suspend fun loadAudioListFromPath(context: Context, path: String) =
        coroutineScope(LoadAudioListFromPath(this, context, path, null) as suspend CoroutineScope.() -> Any)
}
