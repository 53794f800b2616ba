package com.tools.magiceffects.voicechanger.ui.component.my_file

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.AudioItem
import app.ui.BaseViewModel
import app.util.FileUtils
import kotlinx.coroutines.launch
import java.util.ArrayList

class MyFileViewModel : BaseViewModel() {
    private val loadingState = MutableLiveData(false)
    private val _audioList = ArrayList<AudioItem>()
    private val _audioListState = MutableLiveData<List<AudioItem>>(ArrayList())
    val audioListData: LiveData<List<AudioItem>> = _audioListState.toLiveData()

    fun getListAudioFromDevice(context: Context,directory: String){
        // Runs off the main thread, so LiveData is updated with postValue.
        bgScope.launch {
            loadingState.postValue(true)
            val audioFiles = FileUtils.loadAudioFiles(context,directory)
            // An empty result posts nothing, and observers keep the previous list.
            if (audioFiles.isNotEmpty()){
                // Each call appends to what earlier calls loaded.
                _audioList.addAll(audioFiles)
                _audioListState.postValue(_audioList)
            }
            loadingState.postValue(false)
        }
    }
}
