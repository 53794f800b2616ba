/*
 * Base fragment that inflates getLayoutFragment() through data binding in onCreateView, without
 * attaching it to the container, and returns the binding's root as the fragment's view. Once the
 * view exists, initViews runs and then observerData, so observers can rely on the views already
 * being set up.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseBindingFragment<VB : ViewDataBinding> : Fragment() {
    lateinit var mBinding: VB

    abstract fun getLayoutFragment(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutFragment(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observerData()
    }

    open fun initViews() {}
    open fun observerData() {}
}
