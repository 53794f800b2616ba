/*
 * Lists background items in a RecyclerView, where one position can show an adjustment row with a
 * seek bar instead of the normal tile. getItemViewType picks the row type from
 * showLayoutAdjustment and mIndexShowAdjustment, and both row types bind lists[position]. Taps on
 * tiles go through onClickEffect, which maps the adapter position to a list index and reports it
 * through onItemClick. Seek bar moves are reported through onSeekBarProgress. selectItem and
 * addList change the shared list and notify the rows they touch.
 */
package com.tools.magiceffects.voicechanger.ui.component.voice_effect.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseViewHolder
import app.binding.ItemAdjustmentBackgroundBinding
import app.binding.EffectItemBinding
import com.bumptech.glide.Glide
import com.tools.magiceffects.voicechanger.R
import extensions.setOnClick
import model.BackgroundItem

class BackgroundAdapter(
    var context: Context,
    var onItemClick: (BackgroundItem, Int) -> Unit,
    var onSeekBarProgress: (Int) -> Unit,
    private val lists: ArrayList<BackgroundItem>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type codes from getItemViewType; onCreateViewHolder builds the adjustment row for
         * any code other than BACKGROUND.
         */
        private const val BACKGROUND = 1
        private const val ADJUSTMENT_BACKGROUND = 2
    }

    /**
     * Adapter position of the adjustment row; NO_POSITION (-1) matches no row, so at first every
     * row is a tile.
     */
    var mIndexShowAdjustment = RecyclerView.NO_POSITION
    /**
     * Last clicked index, -1 until the first click; onClickEffect compares it to tell a repeat
     * click from a new one.
     */
    var currentItem = -1
    /**
     * When false, no row becomes an adjustment row even if mIndexShowAdjustment is set.
     */
    var showLayoutAdjustment = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            BACKGROUND -> {
                val binding =
                    EffectItemBinding.inflate(LayoutInflater.from(parent.context), null, false)
                BackgroundViewHolder(binding)
            }

            else -> {
                val binding =
                    ItemAdjustmentBackgroundBinding.inflate(
                        LayoutInflater.from(parent.context),
                        null,
                        false
                    )
                AdjustmentViewHolder(binding)
            }

        }

    }

    /**
     * Unselects the first item marked selected and refreshes its row, then marks and refreshes
     * position. A position outside lists throws.
     */
    fun selectItem(position: Int) {
        lists.find { it.selected == true }?.let {
            it.selected = false
            notifyItemChanged(lists.indexOf(it))
        }
        lists[position].selected = true
        notifyItemChanged(position)
    }

    /**
     * Reports every tap to onItemClick, shifted when it falls after the adjustment row: with the
     * row at 2, position 5 reports 4 and position 1 reports 1. Only a tap on a different item also
     * stores it in currentItem and redraws the whole list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onClickEffect(item: BackgroundItem, position: Int) {

        // Items after the adjustment row are shifted by one
        val mPosition =
            if (mIndexShowAdjustment != RecyclerView.NO_POSITION && mIndexShowAdjustment < position)
                position - 1
            else position

        // Click lại chính effect đó
        if (currentItem == position) {
            onItemClick(item, mPosition)
        } else {
            // click vào hiệu ứng khác
            currentItem = mPosition
            onItemClick(item, mPosition)
            notifyDataSetChanged()
        }
    }


    /**
     * Refills the same list object the adapter was built with, then redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addList(newList: ArrayList<BackgroundItem>) {
        lists.clear()
        lists.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Equals lists.size and is zero for an empty list; the adjustment row takes one of these
        // positions rather than adding one.
        return if (lists.size > 0) lists.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (showLayoutAdjustment && position == mIndexShowAdjustment)
            ADJUSTMENT_BACKGROUND
        else BACKGROUND
    }

    /**
     * The click handler captures the position at bind time, so a tap reports the index the row had
     * when it was last bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is BackgroundViewHolder) {
            val item = lists[position]
            holder.bindData(item)
            holder.itemView.setOnClick {
                onClickEffect(item, position)
            }
        }

        // The adjustment row binds the same item as the tile it replaces.
        if (holder is AdjustmentViewHolder) {
            val item = lists[position]
            holder.bindData(item)
        }
    }

    inner class BackgroundViewHolder(private val mBinding: EffectItemBinding) :
        BaseViewHolder<BackgroundItem>(mBinding) {

        /**
         * Glide loads the image on every bind. A selected tile gets the selected border and 80%
         * opacity, and others get full opacity.
         */
        override fun bindData(obj: BackgroundItem) {
            Glide.with(context).load(obj.image).into(mBinding.active)
            mBinding.title.text = obj.name
            if (obj.selected == true) {
                mBinding.photo.setImageResource(R.drawable.ic_border_item_effect_selected)
                mBinding.active.alpha = 0.8F
            } else {
                mBinding.photo.setImageResource(R.drawable.ic_border_item_effect_unselect)
                mBinding.active.alpha = 1.toFloat()
            }
        }
    }

    inner class AdjustmentViewHolder(private val mBinding: ItemAdjustmentBackgroundBinding) :
        BaseViewHolder<BackgroundItem>(mBinding) {

        override fun bindData(obj: BackgroundItem) {
            // The range is 0..100, and every progress change is kept in the item and forwarded
            // whether or not the user made it.
            mBinding.seekBar.max = 100
            mBinding.seekBar.progress = obj.progress
            // Each bind replaces the listener, so a recycled row writes progress into the item it
            // was last bound to.
            mBinding.seekBar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    obj.progress = progress
                    onSeekBarProgress(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
    }
}
