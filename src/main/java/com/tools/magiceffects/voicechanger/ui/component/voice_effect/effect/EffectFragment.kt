/*
 * Shows voice effects in a three-column grid and forwards the user's choices to the hosting
 * VoiceEffectActivity. observerData assigns the view model's effect list to listEffect, builds the
 * adapter over it and starts a Normal effect. After that, item clicks select and play an effect
 * and insert an adjustment row from listAdjustment into listEffect just after the clicked item's
 * grid row. The adapter's mIndexShowAdjustment holds that row's index, or -1 when none is shown,
 * and every insert and remove updates it. Slider callbacks from the adapter pass pitch, rate and
 * amplify values on to the activity.
 */
package com.tools.magiceffects.voicechanger.ui.component.voice_effect.effect

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FragmentEffectBinding
import com.tools.magiceffects.voicechanger.R
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.VoiceEffectActivity
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.adapter.EffectAdapter
import config.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import extensions.hide
import extensions.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.EffectItem
import rate.RateDialog

@AndroidEntryPoint
class EffectFragment: Hilt_EffectFragment<FragmentEffectBinding>() {
    private var effectAdapter: EffectAdapter? = null
    private val viewModel: EffectViewModel by viewModels()
    /**
     * Index of the selected effect; because it starts at 0, a first click on position 0 takes the
     * toggle branch and does not play anything.
     */
    private var mCurrentPos = 0
    var listEffect = arrayListOf<EffectItem>()
    private var listAdjustment = arrayListOf<EffectItem>()
    /**
     * Serves as both the grid span count and the divisor in setLayoutAdjustByAnotherItems, so the
     * inserted row lines up with grid rows only while both read this one field.
     */
    private var numberColumnsGridLayout = 3

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        effectAdapter = EffectAdapter(requireContext(),
            { item, pos ->
                if (pos == mCurrentPos) {
                    // Clicking the selected item again toggles its adjustment row
                    if (effectAdapter?.mIndexShowAdjustment == -1) {
                        setLayoutAdjustByAnotherItems(pos)
                    } else {
                        // Removes the row at the stored index before clearing it to -1; in the
                        // reverse order removeAt would get -1 and throw.
                        listEffect.removeAt(effectAdapter!!.mIndexShowAdjustment)
                        effectAdapter?.mIndexShowAdjustment = -1
                    }
                    effectAdapter?.notifyDataSetChanged()
                } else {
                    mCurrentPos = pos
                    // The old row must go first, because setLayoutAdjustByAnotherItems does
                    // nothing while mIndexShowAdjustment is not -1.
                    removeLayoutAdjustment()
                    setLayoutAdjustByAnotherItems(pos)
                    effectAdapter?.selectItem(pos)
                    playEffect(item)
                    // The rate dialog opens only when AppConfig.isShowRate is set and the "data"
                    // preferences lack a true "rated" flag; clearing isShowRate stops it from
                    // opening on later clicks.
                    if (AppConfig.isShowRate && !requireContext().getSharedPreferences("data",
                            Context.MODE_PRIVATE
                    ).getBoolean("rated", false)) {
                        RateDialog.show(requireActivity(), false, false)
                        AppConfig.isShowRate = false
                    }
                }
            },
            { progress ->
               seekBarProgressPitch(progress)
            },
            { progress ->
               seekBarProgressRate(progress)
            },
            { progress ->
               seekBarProgressAmplify(progress)
            },
            listEffect
        )
        GridLayoutManager(requireContext(), numberColumnsGridLayout).apply {
            // Items whose view type is 1 take one column, and any other view type spans the full
            // row.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (effectAdapter?.getItemViewType(position)) {
                        1 -> 1
                        else -> numberColumnsGridLayout
                    }
                }
            }
            mBinding.rvEffect.layoutManager = this
        }
        mBinding.rvEffect.adapter = effectAdapter
    }

    private fun playEffect(item: EffectItem) {
        // Any failure is printed and dropped, including a host that is not VoiceEffectActivity or
        // a fragment with no activity; the three slider wrappers below do the same.
        try {
            (requireActivity() as VoiceEffectActivity).playEffect(item.id, item.name, item.pitch, item.rate, item.amplify)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun removeLayoutAdjustment() {
        // Does nothing when no adjustment row is shown.
        if (effectAdapter?.mIndexShowAdjustment != -1) {
            listEffect.removeAt(effectAdapter!!.mIndexShowAdjustment)
            effectAdapter?.mIndexShowAdjustment = -1
        }
    }

    private fun seekBarProgressAmplify(progress: Int) {
        try {
            (requireActivity() as VoiceEffectActivity).updateAmplifyEffect(progress)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun seekBarProgressPitch(progress: Int) {
        try {
            (requireActivity() as VoiceEffectActivity).updatePitchEffect(progress)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun seekBarProgressRate(progress: Int) {
        try {
            (requireActivity() as VoiceEffectActivity).updateRateEffect(progress)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutFragment(): Int = R.layout.fragment_effect

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        super.initViews()
        // The adjustment items are read by clicked position in setLayoutAdjustByAnotherItems.
        listAdjustment = viewModel.listAdjustment
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observerData() {
        super.observerData()
        lifecycleScope.launch {
            mBinding.progress.show()
            withContext(Dispatchers.Main) {
                // listEffect must be assigned before initAdapter, which hands this list to the
                // adapter; reassigning the field afterwards would not reach the adapter.
                listEffect = viewModel.listEffect
                initAdapter()
                // Starts playback with an item named Normal as soon as the grid exists.
                playEffect(EffectItem(0, -1, "Normal", 0, 0, 100, false))
            }
            // Runs only after the main-thread block has finished.
            mBinding.progress.hide()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setLayoutAdjustByAnotherItems(i: Int) {
        // Only one adjustment row may exist at a time, which is why callers remove the old row
        // first.
        if (effectAdapter?.mIndexShowAdjustment == -1) {
            // Insert the adjustment row after the end of the clicked item's grid row
            var position = ((i / numberColumnsGridLayout) + 1) * numberColumnsGridLayout
            // With 4 effects and index 3, position is 6, past the end and rejected by add(), so
            // it becomes 4, the end of the list.
            if (position > listEffect.size) position = listEffect.size
            // With 3 columns and i = 4, the row goes at (1 + 1) * 3 = 6, just after items 3 to 5;
            // the index is recorded so the adapter and later removals can find the row.
            effectAdapter?.mIndexShowAdjustment = position
            listEffect.add(position, listAdjustment[i])
            effectAdapter?.notifyDataSetChanged()
            // Brings the new row into view.
            mBinding.rvEffect.scrollToPosition(position)
        }
    }
}
