/*
 * Shows the device page. createBinding inflates the layout and gathers its views into a
 * RoundedTextBinding. onViewCreated wraps that binding in a MyDeviceViewHolder and pairs the
 * holder with a MyDevicePresenter. It then parses the overview JSON kept in SessionStore with Gson
 * and displays the device summary from it. Once that step ends, whether or not parsing worked, it
 * records analytics breadcrumbs and a screen event.
 */
package mydevice.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.nsi.login.BaseViewBindingFragment;
import app.analytics.tracking.AnalyticsTracker;
import analytics.model.MsgSeverity;
import app.ui.binding.RoundedTextBinding;
import app.overview.model.OverviewModel;
import app.session.SessionStore;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.overview.model.DeviceSummary;
import ca.mellevel.garnerel.mypcmobile.view.RoundedImageView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class MyDeviceFragment extends BaseViewBindingFragment {

    /**
     * Null until onViewCreated assigns it, and replaced with a new holder each time the view is
     * created.
     */
    public MyDeviceViewHolder viewHolder;

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_my_device_layout, viewGroup, false);
        // Each lookup first stores the ID it is about to search for, so when a find returns null
        // the nesting falls through to the throw, which names that exact view.
        int missingId = R.id.backgroundView;
        View findViewById = inflate.findViewById(R.id.backgroundView);
        if (findViewById != null) {
            missingId = R.id.deviceImageView;
            RoundedImageView roundedImageView = (RoundedImageView) inflate.findViewById(R.id.deviceImageView);
            if (roundedImageView != null) {
                missingId = R.id.deviceNameTextView;
                TextView textView = (TextView) inflate.findViewById(R.id.deviceNameTextView);
                if (textView != null) {
                    missingId = R.id.phoneNumberTextView;
                    TextView textView2 = (TextView) inflate.findViewById(R.id.phoneNumberTextView);
                    if (textView2 != null) {
                        missingId = R.id.titleNetworkTextView;
                        TextView textView3 = (TextView) inflate.findViewById(R.id.titleNetworkTextView);
                        if (textView3 != null) {
                            missingId = R.id.titleSimNumberTextView;
                            TextView textView4 = (TextView) inflate.findViewById(R.id.titleSimNumberTextView);
                            if (textView4 != null) {
                                missingId = R.id.valueNetworkTextView;
                                TextView textView5 = (TextView) inflate.findViewById(R.id.valueNetworkTextView);
                                if (textView5 != null) {
                                    missingId = R.id.valueSimNumberTextView;
                                    TextView textView6 = (TextView) inflate.findViewById(R.id.valueSimNumberTextView);
                                    if (textView6 != null) {
                                        // Arguments follow the binding's constructor order: root
                                        // cast to ConstraintLayout, background, image, name,
                                        // phone, network title, SIM title, network value, SIM
                                        // value.
                                        RoundedTextBinding roundedTextBinding = new RoundedTextBinding((ConstraintLayout) inflate, findViewById, roundedImageView, textView, textView2, textView3, textView4, textView5, textView6);
                                        Intrinsics.checkNotNullExpressionValue(roundedTextBinding, "FragmentMyDeviceLayoutBi…flater, container, false)");
                                        return roundedTextBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into a
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "rootView");
        // Built first because the presenter takes the holder as its view; the cast needs
        // getViewBinding() to return the binding made by createBinding.
        this.viewHolder = new MyDeviceViewHolder((RoundedTextBinding) getViewBinding());
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        MyDeviceViewHolder myDeviceViewHolder = this.viewHolder;
        Intrinsics.checkNotNull(myDeviceViewHolder);
        MyDevicePresenter myDevicePresenter = new MyDevicePresenter(context, myDeviceViewHolder);
        try {
            Gson gson = new GsonBuilder().create();
            SessionStore companion = SessionStore.Companion;
            // Parses the session's stored text on every view creation; a malformed response throws
            // and ends up in the catch below.
            OverviewModel overviewModel = gson.fromJson(SessionStore.getInstance().getOverviewResponse(), OverviewModel.class);
            // A null model or a null device summary skips display and leaves the inflated views
            // unchanged.
            if (overviewModel != null) {
                DeviceSummary deviceSummary = overviewModel.getDeviceSummary();
                if (deviceSummary != null) {
                    // Goes through the presenter's public view field, which holds the same holder
                    // created above.
                    myDevicePresenter.myDeviceView.showDeviceSummary(deviceSummary);
                }
            }
        } catch (Exception unused) {
            // an unreadable overview response leaves the screen empty
        }
        AnalyticsTracker tracker = AnalyticsTracker.Companion;
        // The breadcrumbs form the three-level path mobile, myservices, my device.
        AnalyticsTracker.getInstance().setBreadcrumbs(kotlin.collections.ArraysKt.asList(new String[]{"mobile", "myservices", "my device"}), true);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();
        // The class simple name, MyDeviceFragment, is sent as the screen name.
        String simpleName = MyDeviceFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        analyticsTracker.sendScreenEvent(true, simpleName);
    }
}
