/*
 * Renders a device summary into a RoundedTextBinding: the device name as HTML, a masked phone
 * number, the SIM number, the network type and the device image. Each field is handled separately,
 * so a missing part of the summary affects only its own view.
 */
package mydevice.ui;

import android.text.Spanned;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import ca.mellevel.garnerel.mypcmobile.mydevice.model.SIM;
import ca.mellevel.garnerel.mypcmobile.overview.model.DeviceSummary;

import app.nsi.login.BaseView;
import app.ui.binding.RoundedTextBinding;
import app.common.ui.DeviceNumberMasker;
import app.ui.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MyDeviceViewHolder extends BaseView implements MyDeviceView {

    /**
     * Supplies every view this holder writes to; its root also goes to the base view.
     */
    public final RoundedTextBinding binding;

    public MyDeviceViewHolder(RoundedTextBinding roundedTextBinding) {
        super(roundedTextBinding.root);
        Intrinsics.checkNotNullParameter(roundedTextBinding, "viewBinding");
        Intrinsics.checkNotNullExpressionValue(roundedTextBinding.root, "viewBinding.root");
        this.binding = roundedTextBinding;
    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void showDeviceSummary(DeviceSummary deviceSummary) {
        String str;
        Intrinsics.checkNotNullParameter(deviceSummary, "deviceSummary");
        TextView textView = this.binding.deviceNameTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.deviceNameTextView");
        String deviceName = deviceSummary.getDeviceName();
        // A missing name becomes an empty string, which clears the name view instead of keeping
        // its old text.
        if (deviceName == null) {
            deviceName = "";
        }
        Intrinsics.checkNotNullParameter(deviceName, "source");
        // Mode 0 is the legacy HTML mode, so tags and entities in the name are rendered rather
        // than shown raw.
        Spanned spanned = HtmlCompat.fromHtml(deviceName, 0);
        Intrinsics.checkNotNullExpressionValue(spanned, "HtmlCompat.fromHtml(sour\u2026at.FROM_HTML_MODE_LEGACY)");
        textView.setText(spanned);
        // Unlike the other fields, a null number skips the update and leaves the phone view as it
        // was.
        if (deviceSummary.getTelephoneNumber() != null) {
            TextView textView2 = this.binding.phoneNumberTextView;
            Intrinsics.checkNotNullExpressionValue(textView2, "viewBinding.phoneNumberTextView");
            String telephoneNumber = deviceSummary.getTelephoneNumber();
            Intrinsics.checkNotNull(telephoneNumber);
            textView2.setText(DeviceNumberMasker.mask(telephoneNumber));
        }
        TextView textView3 = this.binding.valueSimNumberTextView;
        Intrinsics.checkNotNullExpressionValue(textView3, "viewBinding.valueSimNumberTextView");
        SIM sim = deviceSummary.getSim();
        String str2 = null;
        // Without a SIM, both the SIM number and network views get null, which a TextView shows as
        // empty.
        if (sim != null) {
            str = sim.getMaskedSIMNumber();
        } else {
            str = null;
        }
        textView3.setText(str);
        TextView textView4 = this.binding.valueNetworkTextView;
        Intrinsics.checkNotNullExpressionValue(textView4, "viewBinding.valueNetworkTextView");
        SIM sim2 = deviceSummary.getSim();
        if (sim2 != null) {
            str2 = sim2.getNetworkType();
        }
        textView4.setText(str2);
        String deviceImageLink = deviceSummary.getDeviceImageLink();
        // The image loads only when a link exists; otherwise the image view keeps its current
        // content.
        if (deviceImageLink != null) {
            this.binding.deviceImageView.setImageFromUrl(deviceImageLink);
        }
    }

    @Override
    public <T> void setPresenter(T t) {
        AppUtils.deliverResult(this, t);
    }
}
