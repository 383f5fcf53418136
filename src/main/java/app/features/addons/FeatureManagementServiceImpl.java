/*
 * Sends the feature-categories request for FeatureLoader. fetchFeatures pulls BanId, SubscriberNo
 * and Province out of the headers; if any of them is blank, it reports a VolleyError straight to
 * the listener. Otherwise it builds the URL from a base URL and the feature_categories format,
 * removes the identifying headers and issues an ApiRequest with method code 1 and caching off. The
 * response and error handlers share a holder through which they reach the built request.
 */
package app.features.addons;

import android.content.Context;

import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import app.network.util.UrlManager;
import app.payment.api.ContextApiClient;
import app.payment.api.ErrorRequestWrapperC;
import app.payment.api.RequestResponseHandler;

import ca.mellevel.garnerel.mypcmobile.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.util.PreferenceUtils;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * used by feature loader to call service solution/feature grid calls
 */
public final class FeatureManagementServiceImpl implements FeatureLoader.FeatureService {

    /**
     * Its context drives URL building, resource lookup and request building; it is set in the
     * constructor and must be non-null when fetchFeatures runs.
     */
    public ContextApiClient requestQueue;

    @Override
    public void fetchFeatures(String transactionId, HashMap<String, String> headers, ServiceGridView listener) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(listener, "listener");

        ContextApiClient requestQueue = this.requestQueue;
        Objects.requireNonNull(requestQueue);

        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(listener, "apiResponse");

        // Missing values become empty strings, so the blank check below catches them as well.
        String orEmpty = "";
        String banNo = headers.get("BanId");
        if (banNo == null) {
            banNo = orEmpty;
        }
        String subNo = headers.get("SubscriberNo");
        if (subNo == null) {
            subNo = orEmpty;
        }
        String province = headers.get("Province");
        if (province == null) {
            province = orEmpty;
        }

        // isBlank also treats whitespace-only values as missing; for example, Province "  " takes
        // the error branch.
        boolean checkParams = kotlin.text.StringsKt.isBlank(banNo) || kotlin.text.StringsKt.isBlank(subNo) || kotlin.text.StringsKt.isBlank(province);
        if (!checkParams) {
            UrlManager urlManager = new UrlManager(requestQueue.context);

            Context context = requestQueue.context;
            String baseUrl = PreferenceUtils.describeParameters(context, "mContext", banNo, "banNo", subNo, "subNo", transactionId,
                    "transactionId", province, "province", urlManager);
            // The format is filled with banNo, subNo, transactionId and province in that order, so
            // its placeholders must follow that order.
            String format = PreferenceUtils.getResourceString(context, R.string.feature_categories,
                    "mContext.resources.getSt\u2026tring.feature_categories)");
            String url = PreferenceUtils.formatAndAppend(new Object[]{banNo, subNo, transactionId, province}, 4, format,
                    "java.lang.String.format(format, *args)", baseUrl);

            // The copy leaves the caller's headers unchanged; the removed IDs travel in the URL
            // instead of as params.
            Map params = kotlin.collections.MapsKt.toMutableMap(headers);
            params.remove("BanId");
            params.remove("SubscriberNo");
            params.remove("UserID");

            Context requestContext = requestQueue.context;
            ApiRequest.Builder builder = new ApiRequest.Builder<>(requestContext);

            // The holder starts empty and is filled after build, so the handlers, which are
            // created before the request exists, can reach it later.
            Ref.ObjectRef holder = new Ref.ObjectRef<>();
            holder.element = null;

            builder.method = 1;
            builder.url = url;
            String.valueOf(url);
            ErrorRequestWrapperC errorRequestWrapper = new ErrorRequestWrapperC(listener, holder);
            builder.setErrorListener(errorRequestWrapper);
            RequestResponseHandler responseHandler = new RequestResponseHandler(listener, holder);
            builder.setResponseListener(responseHandler);
            holder.element = builder.build();
            ApiRequest mApiRequest = (ApiRequest) holder.element;
            // Caching is turned off so that each fetch goes to the server.
            mApiRequest.shouldCache = false;
            mApiRequest.setupRequest(params, " ");

        } else {
            VolleyError error = new VolleyError("banId or subNo or province are null or empty");

            // Precondition: the listener must be a FeatureResponseListener, otherwise this cast
            // throws ClassCastException.
            FeatureResponseListener responseListener = (FeatureResponseListener) listener;
            responseListener.showError(error);

        }


    }

    /**
     * The client is created here, which makes requestQueue non-null for fetchFeatures.
     */
    public FeatureManagementServiceImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.requestQueue = new ContextApiClient(context);
    }
}
