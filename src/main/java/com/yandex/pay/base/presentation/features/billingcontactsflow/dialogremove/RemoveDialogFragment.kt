/*
 * Shows a confirm-or-cancel dialog whose confirm button posts true under REMOVE_ACCEPTING_KEY to
 * the parent fragment manager and then dismisses. onResume sizes the window to full width each
 * time. Cancel, or any other way of dismissing, posts nothing, so a listener on that key hears
 * only confirmation.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.dialogremove

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.yandex.pay.base.databinding.RemoveContactDialogBinding
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.widgets.buttons.MainButtonState

internal class RemoveDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = RemoveContactDialogBinding.inflate(inflater, container, false)
        // isAccessibilityHeading exists only from API 28, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.dialogTitle.isAccessibilityHeading = true
        }
        binding.ypayAcceptButton.updateState(MainButtonState.ButtonState.ENABLED)
        binding.ypayAcceptButton.setOnClickListener { sendRemoveResult() }
        binding.ypayAcceptButton.setAccessibilityNodeClass(Button::class.java)
        binding.ypayCancelButton.setOnClickListener { dismiss() }
        binding.ypayCancelButton.setAccessibilityNodeClass(Button::class.java)
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(
            ResourcesCompat.getColor(resources, android.R.color.transparent, requireContext().theme)
        ))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This is set on each resume, after the dialog is shown, so the window takes full width
        // and its content's height.
        val dialogWindow = dialog?.window
        dialogWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun sendRemoveResult() {
        // The same key serves as the request key and as the bundle key, which holds true.
        parentFragmentManager.setFragmentResult(REMOVE_ACCEPTING_KEY, bundleOf(REMOVE_ACCEPTING_KEY to true))
        dismiss()
    }

    companion object {

        const val REMOVE_ACCEPTING_KEY = "remove_accepting_key"
    }
}
