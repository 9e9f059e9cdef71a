/*
 * Shows a non-cancelable feedback dialog where the user picks a reason from radio buttons and may
 * type more detail. onCreateView inflates the binding and styles the window. onViewCreated then
 * sizes the window, wires the buttons and preselects the first option. From then on
 * onCheckedChanged keeps the text field, its underline and the soft keyboard in step with the
 * selection, and sending is handed to ClickHandler.
 */
package com.example.tiktok.screen.dialog.subscription.reason

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import com.snapmate.tiktokdownloadernowatermark.R
import app.binding.FilterSearchBinding
import app.subscription.dialog.GuardedDialogFragment
import billing3.ClickHandler
import app.util3.AppUtils.Companion.setDialogWidth

class ReasonDialog : GuardedDialogFragment(),
    RadioGroup.OnCheckedChangeListener {
    private var binding: FilterSearchBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FilterSearchBinding.inflate(inflater, container, false)

        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature has to run before the dialog's content view is set, which is why the
            // window is styled here rather than in onViewCreated.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(R.drawable.dialog_rounded_bachground)
        }

        // Back presses and outside taps do not dismiss the dialog, so it closes only through the
        // click handlers wired below.
        isCancelable = false

        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            setDialogWidth(
                if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    0.5f
                } else {
                    0.9f
                },
                this,
            )
        }

        // The listener is registered before radioFirst is checked, so that check already runs
        // onCheckedChanged and the field starts disabled with the inactive underline.
        binding!!.radioGroup.setOnCheckedChangeListener(this)

        binding!!.radioFirst.isChecked = true

        binding!!.closeButton.setOnClickListener { this.dismiss() }

        // Tapping the title dismisses the dialog just like the close button, without sending
        // anything.
        binding!!.titleText.setOnClickListener { dismiss() }

        binding!!.divider.setOnClickListener {
            // Send: mails the chosen reason and the typed description, then dismisses.
            ClickHandler(this, 2).onClick(it)
        }
    }

    companion object {
        const val noReason = 0
    }

    override fun onCheckedChanged(
        group: RadioGroup?,
        checkedId: Int,
    ) {
        val binding = this.binding!!
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The feedback field is only editable while the last option is selected.
        val isRadioSecondChecked = binding.radioSecond.isChecked
        binding.editText.isEnabled = isRadioSecondChecked

        binding.bottomDivider.setBackgroundResource(
            if (isRadioSecondChecked) {
                R.drawable.edit_text_reason_actived_bg
            } else {
                R.drawable.edit_text_reason_inactived_bg
            },
        )

        if (isRadioSecondChecked) {
            // The field takes focus first because the soft keyboard is shown for the focused view.
            binding.editText.requestFocus()
            inputMethodManager.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
        } else {
            binding.editText.clearFocus()
            // Leaving the option clears the typed text, so reselecting it starts from an empty
            // field.
            binding.editText.setText("")
            inputMethodManager.hideSoftInputFromWindow(binding.editText.windowToken, 0)
        }
    }
}
