package com.tools.magiceffects.voicechanger.ui.component.open_file

import androidx.lifecycle.MutableLiveData
import app.model.AudioFolder
import app.model.AudioItem
import app.ui.BaseViewModel

class OpenFileViewModel : BaseViewModel() {

    val isLoading = MutableLiveData(false)
    /**
     * A plain list that is not observed. The activity clears it whenever another folder is picked.
     */
    val selectedItems = arrayListOf<AudioItem>()

    val audioFiles = MutableLiveData<List<AudioItem>>(
        ArrayList()
    )

    val audioFilesLive = audioFiles.toLiveData()

    val pendingPaths = arrayListOf<String>()

    val folders = MutableLiveData<List<AudioFolder>>(
        ArrayList()
    )

    val foldersLive = folders.toLiveData()
}
