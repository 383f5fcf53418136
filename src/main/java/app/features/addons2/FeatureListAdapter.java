/*
 * Fills a RecyclerView whose position 0 is a header and whose positions 1..n show
 * features.get(position - 1). onCreateViewHolder inflates the header or item layout and binds its
 * views by hand, failing fast if a required view id is absent. onBindViewHolder titles the header
 * from the first feature's category and fills each item with name, price, status flag and click
 * handlers, hiding items without a name or positive price. Item holders remember their bound
 * feature, so checkbox and click-area taps go to featureUpdateListener and info-icon taps open a
 * details dialog and send an analytics event.
 */
package app.features.addons2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.model.Feature;
import ca.mellevel.garnerel.mypcmobile.model.Price;

import app.common.ui.DialogManager;
import app.analytics.tracking.AnalyticsTracker;
import app.http.task.ClickTracer;
import app.ui.binding.ViewFeatureHeaderLayoutBinding;
import app.ui.binding.ViewFeatureItemLayoutBinding;
import app.ui.utils.AppUtils;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class FeatureListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so the value is shared by every adapter instance; when the list is empty the header
     * keeps the label from the last bind, or an empty string if none happened yet.
     */
    public static String dataFeaturesLabel = "";
    public final Context context;
    /**
     * The list passed to the constructor, kept by reference. Adapter position p maps to index p -
     * 1 here because position 0 is the header.
     */
    public ArrayList<Feature> features;
    /**
     * Called from onClick without a null check, so it must be set whenever a toggle click can
     * happen.
     */
    public FeaturesPresenter.FeatureSelectionListener featureUpdateListener;

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still shows one row.
        return features.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeatureHeaderViewHolder) {
            ViewFeatureHeaderLayoutBinding binding = ((FeatureHeaderViewHolder) holder).binding;
            // Only the first feature's category names the header for the whole list.
            if (!features.isEmpty()) {
                dataFeaturesLabel = AppUtils.localizeAddonCategory(features.get(0).getCategory(), this.context);
            }
            Context context = this.context;
            // Mode 0 is Context.MODE_PRIVATE; only the CURRENT_LANGUAGE entry read below affects
            // the title.
            SharedPreferences sharedPreferences = context.getSharedPreferences("NMF_INTERNAL_DATA", 0);
            sharedPreferences.edit();
            String DEVICE_LANGUAGE_KEY = "DEVICE_LANGUAGE_KEY";
            String SHOULD_SHOW_LANGUAGE_SELECT_DIALOG = "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG";
            SharedPreferences sharedPref = sharedPreferences;
            sharedPreferences.getBoolean(SHOULD_SHOW_LANGUAGE_SELECT_DIALOG, true);
            sharedPref.getString(DEVICE_LANGUAGE_KEY, "");
            String appLanguage = sharedPref.getString("CURRENT_LANGUAGE", "");
            if (appLanguage == null) {
                appLanguage = "";
            }
            // Fall back to the system locale when no language has been stored
            if (appLanguage.isEmpty()) {
                // On API 24+ the first entry of the locale list is used, otherwise the older
                // single locale field; toString yields forms such as fr_CA, which the prefix check
                // below accepts.
                Configuration configuration = context.getResources().getConfiguration();
                appLanguage = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? configuration.getLocales().get(0)
                        : configuration.locale).toString();
            }
            // Both checks ignore case. A stored language of "fr" matches, and so does a system
            // locale such as fr_CA. When both match, the bare label is shown without the
            // data_features wrapper.
            if (StringsKt.startsWith(appLanguage, "fr", true) && StringsKt.equals(dataFeaturesLabel, "option", true)) {
                TextView titleView = binding.textView;
                titleView.setText(dataFeaturesLabel);
            } else {
                TextView titleView = binding.textView;
                // In every other case the label is passed as the format argument of the
                // data_features string resource.
                titleView.setText(context.getResources().getString(R.string.data_features, dataFeaturesLabel));
            }


        } else if (holder instanceof FeatureItemViewHolder) {
            FeatureItemViewHolder itemHolder = (FeatureItemViewHolder) holder;
            ViewFeatureItemLayoutBinding binding = itemHolder.binding;
            // Header offset: position 1 reads features.get(0), position n reads features.get(n -
            // 1).
            Object object = features.get(position - 1);
            Feature currentFeature = (Feature) object;
            CharSequence charSequence = currentFeature.getName();
            // A row is shown only when the name is non-empty and the price is above zero; any
            // other feature falls through to the hide at the end of this branch.
            if (charSequence != null && charSequence.length() != 0) {
                Price price = currentFeature.getPrice();
                if (!(price.getPrice() <= 0)) {
                    TextView titleTextView = binding.textViewC;
                    titleTextView.setText(currentFeature.getName());
                    // Active colors are set first as the default on every bind; only the
                    // pending-removal branch overrides them. Because holders are recycled,
                    // skipping this reset would let an inactive color from a previous feature stay
                    // on a reused row.
                    binding.imageViewB.setColorFilter(ContextCompat.getColor(this.context, R.color.feature_active_background_color));
                    binding.textViewA.setBackgroundColor(ContextCompat.getColor(this.context, R.color.feature_active_background_color));
                    // Same precedence as the accessibility delegate: pending add shows a checked
                    // box with the flag hidden; pending removal an unchecked box with the flag
                    // shown in inactive color; assigned a checked box with the flag in active
                    // color; otherwise an unchecked box with the flag hidden.
                    if (currentFeature.isShouldBeAdded()) {
                        binding.imageView.setImageResource(R.drawable.icon_checkbox_active);
                        ImageView addedFlagImageView = binding.imageViewB;
                        addedFlagImageView.setVisibility(View.GONE);
                        TextView addedStatusTextView = binding.textViewA;
                        addedStatusTextView.setVisibility(View.GONE);
                    } else if (currentFeature.isShouldBeRemoved()) {
                        binding.imageView.setImageResource(R.drawable.icon_checkbox_inactive);
                        ImageView imageView = binding.imageViewB;
                        imageView.setVisibility(View.VISIBLE);
                        TextView statusFeatureTextView = binding.textViewA;
                        statusFeatureTextView.setVisibility(View.VISIBLE);
                        binding.imageViewB.setColorFilter(ContextCompat.getColor(this.context, R.color.feature_inactive_background_color));
                        binding.textViewA.setBackgroundColor(ContextCompat.getColor(this.context, R.color.feature_inactive_background_color));
                    } else if (currentFeature.isAssigned()) {
                        binding.imageView.setImageResource(R.drawable.icon_checkbox_active);
                        ImageView imageView2 = binding.imageViewB;
                        imageView2.setVisibility(View.VISIBLE);
                        TextView statusFeatureTextView2 = binding.textViewA;
                        statusFeatureTextView2.setVisibility(View.VISIBLE);
                    } else {
                        binding.imageView.setImageResource(R.drawable.icon_checkbox_inactive);
                        ImageView imageView3 = binding.imageViewB;
                        imageView3.setVisibility(View.GONE);
                        TextView statusFeatureTextView3 = binding.textViewA;
                        statusFeatureTextView3.setVisibility(View.GONE);
                    }
                    // The info icon appears only when there is a description to show in the
                    // details dialog; getDescription must not return null here.
                    if (!currentFeature.getDescription().isEmpty()) {
                        ImageView imageView4 = binding.imageViewA;
                        imageView4.setVisibility(View.VISIBLE);
                    } else {
                        ImageView imageView5 = binding.imageViewA;
                        imageView5.setVisibility(View.GONE);
                    }
                    Resources resources = this.context.getResources();
                    Price amountPrice = currentFeature.getPrice();
                    String shortFrequency = null;
                    String formattedAmount = amountPrice != null ? AppUtils.formatDoubleAmount(amountPrice.getPrice()) : null;
                    Price frequencyPrice = currentFeature.getPrice();
                    if (frequencyPrice != null) {
                        String frequency = frequencyPrice.getFrequency();
                        if (frequency != null) {
                            shortFrequency = AppUtils.shortenFrequency(frequency);
                        }
                    }
                    // The format argument is the formatted amount followed by "/" and the
                    // shortened frequency, or the amount alone when the price has no frequency.
                    String amountValue = resources.getString(R.string.amount_value, formattedAmount + (shortFrequency != null ? "/" + shortFrequency : ""));
                    TextView subtitleTextView2 = binding.textViewB;
                    subtitleTextView2.setText(amountValue);
                    ImageView infoImageView = binding.imageViewA;
                    // The holder is a FeatureItemViewHolder, which implements OnClickListener; one
                    // listener serves all three views and onClick tells them apart by view id.
                    View.OnClickListener onClickListener = (View.OnClickListener) holder;
                    infoImageView.setOnClickListener(onClickListener);
                    binding.imageView.setOnClickListener(onClickListener);
                    binding.dividerView.setOnClickListener(onClickListener);

                    // Reassigned on every bind because the holder may be recycled for another
                    // feature; onClick always acts on this field.
                    itemHolder.currentFeature = currentFeature;

                    View itemView = holder.itemView;
                    // Reset to visible since a recycled holder may have been hidden by the
                    // fall-through below.
                    itemView.setVisibility(View.VISIBLE);
                    // A new delegate per bind so accessibility reports the state of the feature
                    // now shown, not of the one bound earlier.
                    AppUtils.setAccessibilityDelegateIfEnabled(itemView, new FeatureAccessibilityDelegate(currentFeature, this, position, holder));
                    return;
                }
            }
            View view4 = holder.itemView;
            // The hidden row still occupies its adapter position; only its view is gone.
            view4.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header at position 0, type 1 every other position; onCreateViewHolder
        // accepts only these two values.
        return position != 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_feature_header_layout, parent, false);
            // missingViewId always holds the id currently being looked up, so the exception below
            // names the first required view that is not found.
            int missingViewId = R.id.subtitleDataFeaturesTextView;
            TextView subtitleView = (TextView) view.findViewById(R.id.subtitleDataFeaturesTextView);
            if (subtitleView != null) {
                missingViewId = R.id.titleDataFeaturesTextView;
                TextView titleView = (TextView) view.findViewById(R.id.titleDataFeaturesTextView);
                if (titleView != null) {
                    // The layout's root must be a ConstraintLayout; any other root type fails this
                    // cast.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    ViewFeatureHeaderLayoutBinding binding = new ViewFeatureHeaderLayoutBinding(rootLayout, subtitleView, titleView);
                    return new FeatureHeaderViewHolder(binding);
                }
            }
            // Reached when either header view is absent; getResourceName gives the full
            // package:type/name form of the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingViewId)));
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_feature_item_layout, parent, false);
            // Same pattern as the header: each lookup advances missingViewId before checking, so a
            // failure reports exactly which of the nine views is absent.
            int missingViewId = R.id.checkmarkImageView;
            ImageView checkmarkImageView = (ImageView) view.findViewById(R.id.checkmarkImageView);
            if (checkmarkImageView != null) {
                missingViewId = R.id.clickAreaView;
                View clickAreaView = view.findViewById(R.id.clickAreaView);
                if (clickAreaView != null) {
                    missingViewId = R.id.descriptionFeatureTextView;
                    TextView descriptionFeatureTextView = (TextView) view.findViewById(R.id.descriptionFeatureTextView);
                    if (descriptionFeatureTextView != null) {
                        missingViewId = R.id.horizontalGuideline;
                        Guideline horizontalGuideline = (Guideline) view.findViewById(R.id.horizontalGuideline);
                        if (horizontalGuideline != null) {
                            missingViewId = R.id.infoImageView;
                            ImageView infoImageView = (ImageView) view.findViewById(R.id.infoImageView);
                            if (infoImageView != null) {
                                missingViewId = R.id.leftBeekFlagImageView;
                                ImageView leftBeekFlagImageView = (ImageView) view.findViewById(R.id.leftBeekFlagImageView);
                                if (leftBeekFlagImageView != null) {
                                    missingViewId = R.id.statusFeatureTextView;
                                    TextView statusFeatureTextView = (TextView) view.findViewById(R.id.statusFeatureTextView);
                                    if (statusFeatureTextView != null) {
                                        missingViewId = R.id.subtitleTextView;
                                        TextView subtitleTextView = (TextView) view.findViewById(R.id.subtitleTextView);
                                        if (subtitleTextView != null) {
                                            missingViewId = R.id.titleTextView;
                                            TextView titleTextView = (TextView) view.findViewById(R.id.titleTextView);
                                            if (titleTextView != null) {
                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                ViewFeatureItemLayoutBinding binding2 = new ViewFeatureItemLayoutBinding(rootLayout,
                                                        checkmarkImageView, clickAreaView, descriptionFeatureTextView,
                                                        horizontalGuideline, infoImageView, leftBeekFlagImageView,
                                                        statusFeatureTextView, subtitleTextView, titleTextView);
                                                // Reached only when all nine views were found.
                                                return new FeatureItemViewHolder(binding2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingViewId)));
        } else {
            // Any view type other than 0 or 1 ends here.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    /**
     * Holds the header binding; its title is rewritten on every bind.
     */
    public final class FeatureHeaderViewHolder extends RecyclerView.ViewHolder {
        public final ViewFeatureHeaderLayoutBinding binding;

        public FeatureHeaderViewHolder(ViewFeatureHeaderLayoutBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

    /**
     * Handles the item row's clicks. currentFeature stays null until the first bind, and while it
     * is null toggle clicks do nothing and info clicks only send analytics.
     */
    public final class FeatureItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Feature currentFeature;
        public final ViewFeatureItemLayoutBinding binding;

        public FeatureItemViewHolder(ViewFeatureItemLayoutBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            ClickTracer.ClickEvent clickEvent = ClickTracer.ClickEvent.Clicked;
            ClickTracer.enter(clickEvent, view);
            try {
                // getId returns an int, so the conditional boxes it and yields null only for a
                // null view; a null view therefore counts as neither the info icon nor a toggle
                // target.
                if (((view != null ? view.getId() : null) == null || view.getId() != R.id.infoImageView)) {
                    boolean isToggleClick = true;
                    // Both the checkbox and the wider click area act as toggles; any other id
                    // leaves isToggleClick false and the click is ignored.
                    if ((view != null ? view.getId() : null) == null || view.getId() != R.id.checkmarkImageView) {
                        if ((view != null ? view.getId() : null) == null || view.getId() != R.id.clickAreaView) {
                            isToggleClick = false;
                        }
                    }
                    if (isToggleClick && this.currentFeature != null) {
                        FeatureListAdapter featureListAdapter = FeatureListAdapter.this;
                        Feature selectedFeature = this.currentFeature;
                        featureListAdapter.featureUpdateListener.onFeatureSelected(selectedFeature);
                    }
                } else {
                    // The dialog needs a feature, but the analytics event below is sent in every
                    // case. With no feature, String.valueOf turns the null name into the text
                    // "null".
                    if (this.currentFeature != null) {
                        DialogManager dialogManager = new DialogManager(FeatureListAdapter.this.context);
                        Feature detailFeature = this.currentFeature;
                        dialogManager.showFeatureDetails(detailFeature);
                    }
                    AnalyticsTracker companion = AnalyticsTracker.Companion;
                    AnalyticsTracker initSession = AnalyticsTracker.initSession();
                    Feature trackedFeature = this.currentFeature;
                    String valueOf = String.valueOf(trackedFeature != null ? trackedFeature.getName() : null);
                    AppUtils.sendLightBox(initSession, valueOf);
                }
            } finally {
                // Runs even if the listener or dialog throws, so every enter is matched by an exit
                // for the same event.
                ClickTracer.exit(clickEvent);
            }
        }
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to it show up here once
     * the adapter is notified.
     */
    public FeatureListAdapter(Context mContext, ArrayList<Feature> featuresList, FeaturesPresenter.FeatureSelectionListener featureUpdateListener) {
        this.context = mContext;
        this.features = featuresList;
        this.featureUpdateListener = featureUpdateListener;
        LayoutInflater.from(mContext);
    }
}
