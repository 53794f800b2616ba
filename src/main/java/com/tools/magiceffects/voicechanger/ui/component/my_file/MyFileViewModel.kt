/*
 * Scans a directory for audio files on bgScope and publishes the result as LiveData for the file
 * list screen. audioFiles is the single backing list. Each non-empty load refills it and posts it
 * to audioListState, which is exposed as audioListData.
 */
package com.tools.magiceffects.voicechanger.ui.component.my_file

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import model.AudioItem
import app.ui.BaseViewModel
import app.util.FileUtils
import kotlinx.coroutines.launch
import java.util.ArrayList

class MyFileViewModel : BaseViewModel() {
    private val loadingState = MutableLiveData(false)
    @JvmField
    val audioFiles = ArrayList<AudioItem>()
    /**
     * Holds the loaded list, or ViewState.LOADING while a reload after a delete or rename runs.
     */
    @JvmField
    val audioListState = MutableLiveData<Any>(ArrayList<AudioItem>())
    val audioListData: LiveData<Any> = audioListState.toLiveData()

    fun loadAudioFromDevice(context: Context,directory: String){
        bgScope.launch {
            // postValue lets these updates be sent from the coroutine's thread; observers receive
            // them on the main thread.
            loadingState.postValue(true)
            val files = FileUtils.loadAudioFiles(context,directory)
            // An empty result leaves audioFiles and the posted state untouched, so the screen
            // keeps showing its previous rows.
            if (files.isNotEmpty()){
                // Each load replaces what earlier loads gave.
                audioFiles.clear()
                audioFiles.addAll(files)
                audioListState.postValue(audioFiles)
            }
            loadingState.postValue(false)
        }
    }
}
