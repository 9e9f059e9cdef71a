/*
 * Onboarding screen that inflates an ImageTextBindingBase view. It attaches a close listener and
 * an enjoy listener, and each listener is given this fragment and index 0.
 */
package com.example.tiktok.screen.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ImageTextBindingBase
import app.catcher.BaseFragment
import billing3.DialogClickListener
import billing3.OptionClickListener

class OnBoardingFragment : BaseFragment() {

    companion object {
        const val INITIAL_ITEM_INDEX = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists and the fragment never keeps a destroyed view.
     */
    private var binding: ImageTextBindingBase? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = ImageTextBindingBase.inflate( inflater, container, false )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated( view, savedInstanceState )
        binding!!.run {
            closeBtn.setOnClickListener(
                OptionClickListener( this@OnBoardingFragment, 0 ) )
            enjoyBtn.setOnClickListener(
                DialogClickListener( this@OnBoardingFragment, 0 ) )

        }
    }

}
