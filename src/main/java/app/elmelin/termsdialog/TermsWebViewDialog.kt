package app.elmelin.termsdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import app.common.ui.DialogManager
import app.nsi.login.TopUpHost
import app.ui.binding.ViewWebviewBinding
import ca.mellevel.garnerel.mypcmobile.R

/**
 * The terms and conditions page in a dialog (DialogManager.showWebViewDialog): top-up terms when
 * isProviderTerms is set, payment terms otherwise. Agreeing tells viewModel; the screen's
 * progress (progressController) ends when the page has loaded.
 */
class TermsWebViewDialog : DialogFragment() {
    var isProviderTerms = false
    var viewModel: DialogManager.TermsListener? = null
    var progressController: TopUpHost? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ViewWebviewBinding.inflate(inflater, container, false)
        binding.dialogTextTitle.setText(
            if (isProviderTerms) R.string.pc_mobile_terms_and_conditions else R.string.terms_and_conditions
        )
        binding.agreeButton.setOnClickListener {
            viewModel?.onAccept()
            dismiss()
        }
        binding.cancelTermButton.setOnClickListener { dismiss() }
        binding.termsWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                progressController?.hideLoading()
            }
        }
        binding.termsWebView.loadUrl(getString(R.string.url_terms_and_conditions))
        return binding.root
    }
}
