/*
 * Drives the effect grid from one list that holds the effect entries and, while it is shown, the
 * adjustment entry. getItemViewType picks each row's kind by comparing its position with
 * mIndexShowAdjustment, so that field and the list's contents must change together. Taps on effect
 * cells report a position corrected for the adjustment row. The adjustment row's seek bars forward
 * every progress change to onPitch, onRate and onAmplify.
 */
package com.tools.magiceffects.voicechanger.ui.component.voice_effect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.binding.EffectItemBinding
import app.binding.ItemAdjustmentVoiceBinding
import app.ui.BaseViewHolder
import com.tools.magiceffects.voicechanger.R
import extensions.setOnClick
import model.EffectItem

/**
 * The effect grid: effect cells (view type 1) and, at mIndexShowAdjustment (-1 for none), the
 * selected effect's adjustment row with seek bars for pitch (semitones), rate and amplify (percent).
 * onSelect gets the effect's index in the list without the adjustment row.
 */
class EffectAdapter(
    var context: Context,
    var onSelect: (EffectItem, Int) -> Unit,
    var onPitch: (Int) -> Unit,
    var onRate: (Int) -> Unit,
    var onAmplify: (Int) -> Unit,
    private val lists: ArrayList<EffectItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val EFFECT = 1
        private const val ADJUSTMENT_EFFECT = 2
    }

    /**
     * Changing this field alone redraws nothing. The adapter must also be notified, or rows
     * already shown keep their old view type.
     */
    var mIndexShowAdjustment = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == EFFECT) {
            EffectViewHolder(EffectItemBinding.inflate(inflater, parent, false))
        } else {
            AdjustmentViewHolder(ItemAdjustmentVoiceBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Unlike onSelect, this takes raw list positions. It clears the first selected entry and then
     * marks the given position; choosing the row that is already selected clears it and sets it
     * again, which notifies that row twice.
     */
    fun selectItem(position: Int) {
        lists.find { it.selected }?.let {
            it.selected = false
            notifyItemChanged(lists.indexOf(it))
        }
        lists[position].selected = true
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = lists.size

    override fun getItemViewType(position: Int): Int =
        if (position == mIndexShowAdjustment) ADJUSTMENT_EFFECT else EFFECT

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = lists[position]
        if (holder is EffectViewHolder) {
            holder.bindData(item)
            holder.itemView.setOnClick {
                // Cells after the adjustment row sit one position further on
                val index =
                    if (mIndexShowAdjustment != -1 && mIndexShowAdjustment < position) position - 1
                    else position
                onSelect(item, index)
            }
        }
        if (holder is AdjustmentViewHolder) {
            holder.bindData(item)
        }
    }

    inner class EffectViewHolder(private val mBinding: EffectItemBinding) :
        BaseViewHolder<EffectItem>(mBinding) {

        override fun bindData(obj: EffectItem) {
            // By id: the active field holds iv_photo (the picture), photo holds iv_active (the border)
            mBinding.active.setImageResource(obj.image)
            mBinding.title.text = obj.name
            mBinding.photo.setImageResource(
                if (obj.selected) R.drawable.ic_border_item_effect_selected
                else R.drawable.ic_border_item_effect_unselect
            )
        }
    }

    inner class AdjustmentViewHolder(private val mBinding: ItemAdjustmentVoiceBinding) :
        BaseViewHolder<EffectItem>(mBinding) {

        override fun bindData(obj: EffectItem) {
            // Each bar gets its own range and starts at the entry's stored value, so the row shows
            // whatever lists holds when it is bound.
            bindSeekBar(mBinding.seekBarPitch, -12, 12, obj.pitch, onPitch)
            bindSeekBar(mBinding.seekBarRate, -50, 100, obj.rate, onRate)
            bindSeekBar(mBinding.seekBarAmplify, 0, 300, obj.amplify, onAmplify)
        }

        private fun bindSeekBar(seekBar: SeekBar, min: Int, max: Int, value: Int, onChange: (Int) -> Unit) {
            // Values are set before the listener, so binding calls nothing
            seekBar.setOnSeekBarChangeListener(null)
            seekBar.min = min
            seekBar.max = max
            seekBar.progress = value
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // fromUser is ignored, so this fires for user drags and also for progress set
                    // in code after binding. Progress always lies within the bar's min and max.
                    onChange(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
    }
}
