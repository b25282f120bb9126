/*
 * Registration screen backed by the Koin-provided RegisterViewModel. The two buttons read the
 * EditTexts as plain strings at click time and pass them on. The observers reflect the model's
 * LiveData by enabling or disabling the send-code button, showing messages as toasts and going
 * back.
 */
package com.fendenex.kaoshi.subscription.ui.register

import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.fendenex.kaoshi.R
import com.fendenex.kaoshi.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterFragment : BaseFragment() {

    private val model: RegisterViewModel by viewModel()

    override fun getLayout() = R.layout.fragment_register

    override fun initialView() {
        requireView().findViewById<Button>(R.id.sendCodeButton).setOnClickListener {
            model.sendCode(text(R.id.phoneEt))
        }
        requireView().findViewById<Button>(R.id.registerButton).setOnClickListener {
            model.register(text(R.id.phoneEt), text(R.id.codeEt), text(R.id.pwdEt), text(R.id.userNameEt))
        }
    }

    override fun initialSubscribe() {
        // Observers bound to viewLifecycleOwner stop when the view is destroyed, so requireView
        // inside them finds a view.
        model.sendBtnLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<Button>(R.id.sendCodeButton).isEnabled = it
        }
        model.messageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        // Any emitted value, whatever it holds, navigates up.
        model.registerLiveData.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }

    private fun text(id: Int) = requireView().findViewById<EditText>(id).text.toString()
}
