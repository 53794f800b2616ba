/*
 * Shows background sounds in a three-column grid and plays the chosen one through the host
 * VoiceEffectActivity. observerData loads the list from BackgroundViewModel and builds the
 * adapter. Tapping an item inserts an adjustment row from listAdjustment after that item's grid
 * row, and tapping it again removes the row. The adapter's mIndexShowAdjustment holds that row's
 * index, or -1 when there is none, and the fragment keeps it in step with listBackground.
 */
package com.tools.magiceffects.voicechanger.ui.component.voice_effect.background

import android.annotation.SuppressLint
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tools.magiceffects.voicechanger.R
import app.binding.FragmentBackgroundBinding
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.VoiceEffectActivity
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.adapter.BackgroundAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.BackgroundItem
import extensions.hide
import extensions.show

class BackgroundFragment : Hilt_BackgroundFragment<FragmentBackgroundBinding>() {

    private var backgroundAdapter: BackgroundAdapter? = null
    /**
     * Starts at 0, so a first tap on item 0 counts as a re-tap: it toggles the row but plays
     * nothing.
     */
    private var mCurrentPos = 0
    private val viewModel: BackgroundViewModel by viewModels()
    /**
     * The adapter is given this same list, and the adjustment row is added to and removed from it
     * in place, so indices count that row while it is shown.
     */
    var listBackground: ArrayList<BackgroundItem> = ArrayList()
    private var listAdjustment: ArrayList<BackgroundItem> = ArrayList()
    private val numberColumnsGridLayout: Int = 3

    override fun getLayoutFragment(): Int = R.layout.fragment_background

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        super.initViews()
        listAdjustment = viewModel.getListAdjustment()

    }

    override fun observerData() {
        super.observerData()
        // The spinner is shown, the list is fetched and the adapter is built on the main thread,
        // and then the spinner is hidden.
        lifecycleScope.launch {
            mBinding.progress.show()
            withContext(Dispatchers.Main){
                listBackground = viewModel.getListBackground()
                initAdapter()
            }
            mBinding.progress.hide()
        }
    }

    private fun initAdapter() {
        backgroundAdapter = BackgroundAdapter(
            requireContext(),
            { item, pos ->
                if (pos == mCurrentPos){
                    // Tapping the selected item again toggles its adjustment row
                    if (backgroundAdapter?.mIndexShowAdjustment == -1) {
                        setLayoutAdjustByAnotherItems(pos)
                    } else {
                        removeLayoutAdjustment()
                    }
                    backgroundAdapter?.notifyDataSetChanged()
                }else{
                    // Any open row is removed first, so setLayoutAdjustByAnotherItems sees -1 and
                    // inserts a row for the new item.
                    mCurrentPos = pos
                    removeLayoutAdjustment()
                    setLayoutAdjustByAnotherItems(pos)
                    backgroundAdapter?.selectItem(pos)
                    playBackground(item)
                }
            },
            {
                seekBarProgress(it)
            },
            listBackground
        )
        val layoutManager = GridLayoutManager(requireContext(), numberColumnsGridLayout)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 1 takes a single cell, anything else spans the whole row
                return if (backgroundAdapter?.getItemViewType(position) == 1) {
                    1
                } else {
                    numberColumnsGridLayout
                }
            }
        }
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = backgroundAdapter
    }
    /**
     * The host is cast to VoiceEffectActivity; a failed cast or a playback error is only printed.
     */
    private fun playBackground(item: BackgroundItem) {
        try {
            (requireActivity() as VoiceEffectActivity).playBackgroundAudio(item.sound)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    

    private fun seekBarProgress(progress: Int) {
        // Turns the row's progress into a fraction for the activity, e.g. 50 gives 0.5f.
        val seek = progress.toDouble() / 100
        try {
            (requireActivity() as VoiceEffectActivity).updateVolumeMedia(seek.toFloat())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun removeLayoutAdjustment() {
        // With no row shown there is nothing to remove; callers notify the adapter themselves.
        if (backgroundAdapter?.mIndexShowAdjustment == -1) return
        listBackground.removeAt(backgroundAdapter?.mIndexShowAdjustment!!)
        backgroundAdapter?.mIndexShowAdjustment = -1
    }
    
    
    @SuppressLint("NotifyDataSetChanged")
    fun setLayoutAdjustByAnotherItems(pos: Int) {
        // Does nothing while a row is already shown. With 3 columns, pos 4 gives (4/3+1)*3 = 6,
        // the first cell of the next row.
        if (backgroundAdapter?.mIndexShowAdjustment == -1) {
            // Insert the adjustment row right after the row holding the selected item
            var posOfItemAdjustment =
                (pos / numberColumnsGridLayout + 1) * numberColumnsGridLayout
            // Pulls the index back to the list's end so the insert stays within 0..size, e.g. size
            // 7 and pos 6 give 9, which becomes 7 and appends.
            if (posOfItemAdjustment > listBackground.size) {
                posOfItemAdjustment = listBackground.size
            }
            // Set before notifying, so the adapter knows which position is the adjustment row when
            // it rebinds.
            backgroundAdapter?.mIndexShowAdjustment = posOfItemAdjustment
            // listAdjustment is looked up by the item's position, so it needs an entry for every
            // position that can be tapped, or this lookup throws.
            val objectAdjustContainer: BackgroundItem = listAdjustment[pos]
            listBackground.add(posOfItemAdjustment, objectAdjustContainer)
            backgroundAdapter?.notifyDataSetChanged()
            mBinding.recyclerView.scrollToPosition(posOfItemAdjustment)
        }
    }
}
