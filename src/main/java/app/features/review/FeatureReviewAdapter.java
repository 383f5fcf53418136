/*
 * Shows a review list of feature changes in a RecyclerView, built from device, group-title and
 * feature rows whose kind comes from each FeatureTypeWrapper's type. getItemViewType hands that
 * type to onCreateViewHolder as an ItemType ordinal. onCreateViewHolder inflates the matching
 * layout and checks that all its views exist, and onBindViewHolder fills the holder from the
 * wrapper at that position. Device rows use a DeviceSummary parsed once in the constructor from
 * the overview JSON kept in SessionStore, and group rows forward edit-button clicks to the
 * EditClickListener given at construction. FeatureTextFormatter turns the HTML list markup of
 * feature descriptions into text that is split on <br/>.
 */
package app.features.review;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.overview.model.DeviceSummary;
import ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures.rerviewchanges.model.Feature;
import ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures.rerviewchanges.model.Price;
import ca.mellevel.garnerel.mypcmobile.view.RoundedImageView;

import app.common.ui.DateFormat2;
import app.common.ui.DeviceNumberMasker;
import app.bankform.error.HtmlDescriptionItemView;
import app.featurechange.model.FeatureTypeWrapper;
import app.featurechange.model.PossibleEffectiveDate;
import app.network.request.VolleyQueue;
import app.overview.model.OverviewModel;
import app.session.SessionStore;
import app.ui.binding.LinearListBinding;
import app.ui.binding.RoundedImageBinding;
import app.ui.binding.SimpleMessageBinding;
import app.ui.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.android.volley.RequestQueue;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FeatureReviewAdapter extends RecyclerView.Adapter<FeatureReviewAdapter.BaseViewHolder> {
    /**
     * LruCache's default entry size is one, so the limit of 10 counts bitmaps, and an eleventh put
     * evicts the least recently used entry.
     */
    public static final LruCache<String, Bitmap> bitmapCache = new LruCache<>(10);

    // The ordinal of each constant is the view type returned by getItemViewType
    public enum ItemType {
        HeaderItem,
        FeatureItem,
        DeviceItem
    }

    public final Context context;
    /**
     * May be null, and then group rows hide their edit button instead of wiring clicks; being
     * final, the choice is the same for every bind of every group row.
     */
    public final EditClickListener listener;

    /**
     * The very list object the caller passed in, not a copy. Position i of this list is row i, and
     * each wrapper's getType must be 0, 1 or 2.
     */
    public ArrayList<FeatureTypeWrapper> features;
    public RequestQueue appSession;
    /**
     * Set once in the constructor and null when the overview model has no device summary; the
     * device row then shows empty name and number text.
     */
    public DeviceSummary deviceSummary;

    public interface EditClickListener {
        void onEditClick();
    }

    /**
     * The stored overview is parsed only here, so later changes to it are not seen until a new
     * adapter is built.
     */
    public FeatureReviewAdapter(Context context, EditClickListener listener, ArrayList<FeatureTypeWrapper> features) {
        this.context = context;
        this.listener = listener;
        this.features = features;
        LayoutInflater.from(context);
        this.appSession = AppUtils.createVolleyQueue(context);
        // Construction fails with a NullPointerException when createVolleyQueue returns null.
        Intrinsics.checkNotNull(this.appSession);
        new HashMap();
        new HashMap();
        new Handler(Looper.getMainLooper());

        VolleyQueue.Companion.getInstance(context).getRequestQueue();

        SessionStore sessionStore = SessionStore.companionInstance;
        SessionStore.getInstance();
        // The device shown in the header comes from the stored overview response
        String json = SessionStore.getInstance().getOverviewResponse();
        OverviewModel overviewModel = null;
        // A null response is treated like an empty one, so both take the default-model branch
        // below.
        String resultJson = json != null ? json : "";
        if (resultJson.length() == 0) {
            overviewModel = new OverviewModel(null, null, null, 7);
        } else {
            // A parse exception is only printed, which leaves overviewModel null for the fallback
            // below, so bad JSON does not abort construction.
            try {
                overviewModel = (OverviewModel) new GsonBuilder().create().fromJson(resultJson, OverviewModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Covers both a caught parse exception and Gson returning null without throwing.
            if (overviewModel == null) {
                overviewModel = new OverviewModel(null, null, null, 7);
            }
        }

        OverviewModel it = overviewModel;
        this.deviceSummary = it.getDeviceSummary();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an ItemType ordinal from getItemViewType: 2 builds a device holder, 1 a
        // feature holder, and 0 (HeaderItem) falls to default and builds a group holder. A value
        // outside 0..2 throws ArrayIndexOutOfBoundsException here.
        switch (ItemType.values()[viewType]) {
            case DeviceItem: {
                // parent supplies layout params, but attachToRoot is false because RecyclerView
                // attaches the row itself.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_device_features_change_review_layout, parent, false);
                // Looks up every view of the layout; the first one that is missing is reported
                int missingId;
                // The labeled block runs the lookups in order, and any null breaks out to the
                // throw below with missingId still holding that view's ID, so the message names
                // the first missing view, not a later one.
                bind:
                {
                    missingId = R.id.leftSafeAreaGuideline;
                    Guideline leftSafeAreaGuideline = (Guideline) view.findViewById(missingId);
                    if (leftSafeAreaGuideline == null) {
                        break bind;
                    }
                    missingId = R.id.myDeviceBackgroundView;
                    View myDeviceBackgroundView = view.findViewById(missingId);
                    if (myDeviceBackgroundView == null) {
                        break bind;
                    }
                    missingId = R.id.myDeviceNameTextView;
                    TextView myDeviceNameTextView = (TextView) view.findViewById(missingId);
                    if (myDeviceNameTextView == null) {
                        break bind;
                    }
                    missingId = R.id.myDeviceRoundedImageView;
                    RoundedImageView myDeviceRoundedImageView = (RoundedImageView) view.findViewById(missingId);
                    if (myDeviceRoundedImageView == null) {
                        break bind;
                    }
                    missingId = R.id.myPhoneNumberTextView;
                    TextView myPhoneNumberTextView = (TextView) view.findViewById(missingId);
                    if (myPhoneNumberTextView == null) {
                        break bind;
                    }
                    missingId = R.id.rightSafeAreaGuideline;
                    Guideline rightSafeAreaGuideline = (Guideline) view.findViewById(missingId);
                    if (rightSafeAreaGuideline == null) {
                        break bind;
                    }
                    // The root view is cast to ConstraintLayout, so the inflated layout's root
                    // must be one.
                    RoundedImageBinding roundedImageBinding = new RoundedImageBinding(
                            (ConstraintLayout) view,
                            leftSafeAreaGuideline,
                            myDeviceBackgroundView,
                            myDeviceNameTextView,
                            myDeviceRoundedImageView,
                            myPhoneNumberTextView,
                            rightSafeAreaGuideline
                    );
                    return new DeviceViewHolder(roundedImageBinding);
                }
                // Reached only through a break; getResourceName turns the integer ID into its
                // resource name for the message.
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case FeatureItem: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_feature_review_item_layout, parent, false);
                // Looks up every view of the layout; the first one that is missing is reported
                int missingId;
                // Same first-missing-view lookup as above, for the feature row layout.
                bind:
                {
                    missingId = R.id.checkmarkImageView;
                    ImageView checkmarkImageView = (ImageView) view.findViewById(missingId);
                    if (checkmarkImageView == null) {
                        break bind;
                    }
                    missingId = R.id.descriptionFeatureReviewLinearLayout;
                    LinearLayout descriptionLayout = (LinearLayout) view.findViewById(missingId);
                    if (descriptionLayout == null) {
                        break bind;
                    }
                    missingId = R.id.effectiveDateTextView;
                    TextView effectiveDateTextView = (TextView) view.findViewById(missingId);
                    if (effectiveDateTextView == null) {
                        break bind;
                    }
                    missingId = R.id.leftBeekFlagImageView;
                    ImageView leftBeekFlagImageView = (ImageView) view.findViewById(missingId);
                    if (leftBeekFlagImageView == null) {
                        break bind;
                    }
                    missingId = R.id.rightSafeAreaGuideline;
                    Guideline rightSafeAreaGuideline = (Guideline) view.findViewById(missingId);
                    if (rightSafeAreaGuideline == null) {
                        break bind;
                    }
                    missingId = R.id.sectionsLeftGuideline;
                    Guideline sectionsLeftGuideline = (Guideline) view.findViewById(missingId);
                    if (sectionsLeftGuideline == null) {
                        break bind;
                    }
                    missingId = R.id.statusFeatureTextView;
                    TextView statusFeatureTextView = (TextView) view.findViewById(missingId);
                    if (statusFeatureTextView == null) {
                        break bind;
                    }
                    missingId = R.id.subtitleTextView;
                    TextView subtitleTextView = (TextView) view.findViewById(missingId);
                    if (subtitleTextView == null) {
                        break bind;
                    }
                    missingId = R.id.titleTextView;
                    TextView titleTextView = (TextView) view.findViewById(missingId);
                    if (titleTextView == null) {
                        break bind;
                    }
                    LinearListBinding linearListBinding = new LinearListBinding(
                            (ConstraintLayout) view,
                            checkmarkImageView,
                            descriptionLayout,
                            effectiveDateTextView,
                            leftBeekFlagImageView,
                            rightSafeAreaGuideline,
                            sectionsLeftGuideline,
                            statusFeatureTextView,
                            subtitleTextView,
                            titleTextView
                    );
                    // The holder keeps the binding so onBindViewHolder reaches these views without
                    // further lookups.
                    return new FeatureViewHolder(linearListBinding);
                }
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_group_features_layout, parent, false);
                // Looks up every view of the layout; the first one that is missing is reported
                int missingId;
                // Same first-missing-view lookup as above, for the group title layout.
                bind:
                {
                    missingId = R.id.editButton;
                    Button editButton = (Button) view.findViewById(missingId);
                    if (editButton == null) {
                        break bind;
                    }
                    missingId = R.id.rightSafeAreaGuideline;
                    Guideline rightSafeAreaGuideline = (Guideline) view.findViewById(missingId);
                    if (rightSafeAreaGuideline == null) {
                        break bind;
                    }
                    missingId = R.id.sectionsLeftGuideline;
                    Guideline sectionsLeftGuideline = (Guideline) view.findViewById(missingId);
                    if (sectionsLeftGuideline == null) {
                        break bind;
                    }
                    missingId = R.id.titleGroupFeaturesTextView;
                    TextView titleGroupFeaturesTextView = (TextView) view.findViewById(missingId);
                    if (titleGroupFeaturesTextView == null) {
                        break bind;
                    }
                    SimpleMessageBinding simpleMessageBinding = new SimpleMessageBinding(
                            (ConstraintLayout) view,
                            editButton,
                            rightSafeAreaGuideline,
                            sectionsLeftGuideline,
                            titleGroupFeaturesTextView
                    );
                    // This holder is also the click listener for its edit button, wired in
                    // onBindViewHolder.
                    return new GroupViewHolder(simpleMessageBinding);
                }
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The wrapper is fetched for every row type, though the device branch reads only the
        // adapter-wide deviceSummary.
        FeatureTypeWrapper feature = features.get(position);
        if (holder instanceof DeviceViewHolder) {
            RoundedImageBinding deviceBinding = ((DeviceViewHolder) holder).binding;
            TextView phoneTextView = deviceBinding.subtitleView;
            DeviceSummary summary = null;
            if (deviceSummary != null) {
                summary = deviceSummary;
            }

            // A missing summary or number becomes an empty string before masking, so
            // DeviceNumberMasker.mask is not passed null.
            String phone = summary != null ? summary.getTelephoneNumber() : null;
            if (phone == null) {
                phone = "";
            }
            phoneTextView.setText(DeviceNumberMasker.mask(phone));
            TextView deviceNameTextView = deviceBinding.titleView;
            String deviceName = null;

            summary = deviceSummary;

            if (summary != null) {
                deviceName = summary.getDeviceName();

            }
            if (deviceName == null) {
                deviceName = "";
            }
            deviceNameTextView.setText(deviceName);
            summary = deviceSummary;
            // Starts empty so setImageFromUrl gets an empty string, not null, when there is no
            // summary or no link.
            String img = "";
            if (summary != null) {
                String link = summary.getDeviceImageLink();
                if (link != null) {
                    img = link;

                }
            }
            RoundedImageView logo = deviceBinding.avatarImage;
            String url = img;
            logo.setImageFromUrl(url);
        } else if (holder instanceof GroupViewHolder) {
            SimpleMessageBinding groupBinding = ((GroupViewHolder) holder).binding;
            // isAdded picks the heading: true gives the to-be-added title, false the to-be-removed
            // one.
            if (feature.isAdded()) {
                TextView titleTextView = groupBinding.messageTextView;
                titleTextView.setText(context.getText(R.string.features_to_be_added));
            } else {
                TextView titleTextView = groupBinding.messageTextView;
                titleTextView.setText(context.getText(R.string.features_to_be_removed));
            }

            // INVISIBLE rather than GONE keeps the button's space in the layout.
            if (listener == null) {
                Button editButton = groupBinding.actionButton;
                editButton.setVisibility(View.INVISIBLE);
            } else {
                // The cast holds because only a GroupViewHolder reaches this branch and it
                // implements View.OnClickListener; its onClick forwards edit-button clicks to
                // listener.
                groupBinding.actionButton
                        .setOnClickListener((View.OnClickListener) holder);
            }
        } else if (holder instanceof FeatureViewHolder) {
            LinearListBinding featureBinding = ((FeatureViewHolder) holder).binding;
            Feature currentFeature = feature.getFeature();
            String name = currentFeature != null ? currentFeature.getName() : null;
            // A row is shown only when the feature has a non-empty name and a price above zero.
            // For example, a price of 0 or -1 falls through to the GONE line at the end, while 4.5
            // is shown.
            if (name != null && name.length() != 0) {
                currentFeature = feature.getFeature();
                Price price = currentFeature != null ? currentFeature.getPrice() : null;
                // A named feature must carry a Price; checkNotNull throws a NullPointerException
                // when it does not.
                Intrinsics.checkNotNull(price);
                if (!(price.getPrice() <= 0)) {
                    // Set explicitly because a recycled holder may have been made GONE for a
                    // hidden feature at its previous position.
                    holder.itemView.setVisibility(View.VISIBLE);
                    TextView titleTextView = featureBinding.titleTextView;
                    currentFeature = feature.getFeature();
                    titleTextView.setText(currentFeature != null ? currentFeature.getName() : null);
                    // Added features get the add icon and hide the flag and status label; removed
                    // ones get the removed icon and show both, colored with the deleted-feature
                    // color. Both branches set the icon and both visibilities, so a recycled row
                    // does not keep them from its last feature.
                    if (feature.isAdded()) {
                        featureBinding.checkmarkImageView.setImageResource(R.drawable.icon_data_add_on);
                        ImageView flagImageView = featureBinding.leftBeekFlagImageView;
                        flagImageView.setVisibility(View.INVISIBLE);
                        TextView statusTextView = featureBinding.statusFeatureTextView;
                        statusTextView.setVisibility(View.INVISIBLE);
                    } else {
                        featureBinding.checkmarkImageView.setImageResource(R.drawable.icon_data_add_on_removed);
                        TextView statusTextView = featureBinding.statusFeatureTextView;
                        statusTextView.setVisibility(View.VISIBLE);
                        ImageView flagImageView = featureBinding.leftBeekFlagImageView;
                        flagImageView.setVisibility(View.VISIBLE);
                        flagImageView = featureBinding.leftBeekFlagImageView;
                        flagImageView.setColorFilter(ContextCompat.getColor(context, R.color.feature_deleted_background_color));
                        statusTextView = featureBinding.statusFeatureTextView;
                        statusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.feature_deleted_background_color));
                    }

                    // The subtitle is built as the formatted amount, then a slash and the shortened
                    // frequency when there is one. The result is placed into R.string.amount.
                    StringBuilder stringBuilder = new StringBuilder();
                    currentFeature = feature.getFeature();
                    Price amountPrice = currentFeature != null ? currentFeature.getPrice() : null;
                    Double amount = amountPrice != null ? amountPrice.getPrice() : null;
                    stringBuilder.append(AppUtils.formatDoubleAmount(amount.doubleValue()));
                    currentFeature = feature.getFeature();
                    Price frequencyPrice = currentFeature != null ? currentFeature.getPrice() : null;
                    String frequency = frequencyPrice != null ? frequencyPrice.getFrequency() : null;
                    // A frequency F gives a suffix of "/" plus AppUtils.shortenFrequency(F); a
                    // null frequency adds nothing, leaving just the formatted amount.
                    String shortenFrequency = frequency != null ? "/" + AppUtils.shortenFrequency(frequency) : "";
                    stringBuilder.append(shortenFrequency);
                    String amountText = stringBuilder.toString();
                    TextView subtitleTextView = featureBinding.subtitleTextView;
                    subtitleTextView.setText((CharSequence) context.getResources().getString(R.string.amount, amountText));
                    // Cleared first so that a recycled holder does not keep the previous
                    // feature's description lines, also when this feature has none.
                    featureBinding.linearLayout.removeAllViews();
                    currentFeature = feature.getFeature();
                    if ((currentFeature != null ? currentFeature.getDescription() : null) != null) {
                        // Each description entry goes through FeatureTextFormatter, and the
                        // results are joined with newlines. A limit of -1 means no limit, so the
                        // "..." truncation marker is never added.
                        String splitedDescription = kotlin.collections.CollectionsKt.joinToString(feature.getFeature().getDescription(), "\n", "", "", -1, "...", FeatureTextFormatter.instance);
                        if (!StringsKt.isBlank(splitedDescription)) {
                            // Example: entries "<ul><li>A</li>" and "<li>B</li></ul>" become "•
                            // A<br/>" and "• B<br/>", join to "• A<br/>\n• B<br/>", and split into
                            // "• A", "\n• B" and "". The newline stays at the start of the second
                            // piece, and the trailing empty piece is skipped below.
                            List descriptionList = StringsKt.split(splitedDescription, new String[]{"<br/>"}, false, 0);
                            // A first pass counts the non-empty pieces, because whether bullets
                            // show depends on that total before any view is added.
                            int shownCount = 0;
                            for (String piece : (List<String>) descriptionList) {
                                if (piece.length() > 0) {
                                    shownCount++;
                                }
                            }
                            for (String item : (List<String>) descriptionList) {
                                if (item.length() > 0) {
                                    HtmlDescriptionItemView htmlDescriptionItemView = new HtmlDescriptionItemView(context, (AttributeSet) null, 2);
                                    htmlDescriptionItemView.setItemValueSubtitle(item);
                                    // A single line is shown without a bullet
                                    if (shownCount == 1) {
                                        TextView bulletTextView = htmlDescriptionItemView.viewBinding.labelTextView;
                                        bulletTextView.setVisibility(View.GONE);
                                    }

                                    featureBinding.linearLayout.addView((View) htmlDescriptionItemView);
                                }
                            }
                        }
                    }

                    currentFeature = feature.getFeature();
                    // Only the first possible effective date is shown, placed after the localized
                    // label and ": ". An absent or empty list clears the text, so a recycled row
                    // shows no earlier date.
                    if ((currentFeature != null ? currentFeature.getPossibleEffectiveDate() : null) != null && !feature.getFeature().getPossibleEffectiveDate().isEmpty()) {
                        PossibleEffectiveDate firstEffectiveDate = feature.getFeature().getPossibleEffectiveDate().get(0);
                        String date = firstEffectiveDate.getDate();
                        String formattedDate = date != null ? AppUtils.toFormattedDateErd(date, context, DateFormat2.EffectiveDate) : null;
                        String effectiveDate = context.getString(R.string.effective_date) + ": " + formattedDate;
                        TextView effectiveDateTextView = featureBinding.effectiveDateTextView;
                        effectiveDateTextView.setText((CharSequence) effectiveDate);
                    } else {
                        featureBinding.effectiveDateTextView.setText("");
                    }
                    // Returning here skips the GONE line below, which only hidden features reach.
                    return;
                }
            }

            // Features without a name or with no positive price are hidden
            holder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Notifies after clearing and again after refilling. features is cleared before addAll, so
     * passing this adapter's own list object leaves it empty, and because features is the caller's
     * list, the caller's list changes too.
     */
    public final void updateFeatures(ArrayList<FeatureTypeWrapper> featuresList) {
        features.clear();
        notifyDataSetChanged();
        features.addAll(featuresList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must return an ItemType ordinal (0 header, 1 feature, 2 device), since
        // onCreateViewHolder indexes ItemType.values() with it.
        return features.get(position).getType();
    }

    /**
     * Common supertype so one adapter holds the three row kinds; onBindViewHolder tells them apart
     * with instanceof.
     */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View rootView) {
            super(rootView);
        }
    }

    public static final class DeviceViewHolder extends BaseViewHolder {
        public final RoundedImageBinding binding;

        public DeviceViewHolder(RoundedImageBinding viewBinding) {
            super(viewBinding.rootView);
            this.binding = viewBinding;
        }
    }

    public static final class FeatureViewHolder extends BaseViewHolder {
        public final LinearListBinding binding;

        public FeatureViewHolder(LinearListBinding viewBinding) {
            super(viewBinding.rootView);
            this.binding = viewBinding;
        }
    }

    /**
     * An inner class, unlike the other holders, so onClick can read the adapter's listener field.
     */
    public final class GroupViewHolder extends BaseViewHolder implements View.OnClickListener {
        public final SimpleMessageBinding binding;

        public GroupViewHolder(SimpleMessageBinding viewBinding) {
            super(viewBinding.rootView);
            this.binding = viewBinding;
        }

        @Override
        public void onClick(View v) {
            // The call before try and the one in finally bracket the click handling, and finally
            // makes the closing call run even when onEditClick throws.
            q.b.a.c.b.c clickEvent = q.b.a.c.b.c.Clicked;
            q.b.a.c.b.e(clickEvent, v);

            try {
                // Only a click on a view with the editButton ID reaches the listener; a null view
                // or any other ID does nothing.
                Integer viewId = v != null ? v.getId() : null;
                if (viewId != null) {
                    if (viewId == R.id.editButton) {
                        EditClickListener editClickListener = listener;
                        if (editClickListener != null) {
                            editClickListener.onEditClick();
                        }
                    }
                }
            } finally {
                q.b.a.c.b.g(clickEvent);

            }

        }
    }
}
