/*
 * Base for themed dialogs with a data-binding body. onCreate, which runs on the first show,
 * inflates getLayoutId() without a parent, makes it the content view, and then calls initViews and
 * initListeners in that order. binding is lateinit, so reading it before the first show throws.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingDialog<VB : ViewDataBinding>(context: Context, theme: Int) : Dialog(context, theme) {
    lateinit var binding: VB

    abstract fun getLayoutId(): Int

    open fun initViews() {}
    open fun initListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        setContentView(binding.root)
        initViews()
        initListeners()
    }
}
