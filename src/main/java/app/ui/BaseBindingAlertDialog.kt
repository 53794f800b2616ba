/*
 * Base for alert dialogs whose body is a data-binding layout. onCreate, which runs on the first
 * show, inflates getLayoutId() with no parent, installs it, and then calls initViews and
 * initListeners in that order. binding is unset until then.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingAlertDialog<VB : ViewDataBinding>(activity: Activity) : AlertDialog(activity) {
    lateinit var binding: VB

    abstract fun getLayoutId(): Int

    open fun initViews() {}
    open fun initListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        // The view must be set before super.onCreate, which installs the alert's content.
        setView(binding.root)
        super.onCreate(savedInstanceState)
        initViews()
        initListeners()
    }
}
