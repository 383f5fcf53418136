/*
 * Shows add-on categories in a RecyclerView, one row per SelectedFeature: a localized category
 * title, a category icon and a count line. The list given to the constructor is kept and read
 * directly by getItemCount and onBindViewHolder. Each bind stores the row's item in its
 * FeatureViewHolder, which is also the row's click listener. A tap therefore hands exactly that
 * item to the OnFeatureClickListener supplied at construction.
 */
package app.features.addons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.mellevel.garnerel.mypcmobile.R;

import app.ui.utils.AppUtils;

import java.util.ArrayList;

public final class AddOnAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final OnFeatureClickListener callback;
    /**
     * The caller's list itself is stored, so getItemCount and binding read whatever it holds at
     * the moment they run.
     */
    public final ArrayList<FeaturesCategoriesPresenter.SelectedFeature> selectedFeatures;
    /**
     * Built once from the context and reused for every row inflation.
     */
    public final LayoutInflater inflater;

    public final class FeatureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Set on each bind and replaced when the holder is recycled for another position; null
         * until the first bind.
         */
        public FeaturesCategoriesPresenter.SelectedFeature selectedFeature;
        public final TextView titleView;
        public final ImageView iconView;
        public final TextView descriptionView;

        @Override
        public void onClick(View v) {
            q.b.a.c.b.e(q.b.a.c.b.c.Clicked, v);
            // The finally block pairs the call above with the one after it, even if
            // onFeatureClicked throws.
            try {
                // A holder that has never been bound has no item, so its click is ignored.
                if (selectedFeature != null) {
                    OnFeatureClickListener onFeatureClickListener = callback;
                    FeaturesCategoriesPresenter.SelectedFeature selectedFeature1 = selectedFeature;
                    onFeatureClickListener.onFeatureClicked(selectedFeature1);
                }
            } finally {
                q.b.a.c.b.g(q.b.a.c.b.c.Clicked);
            }
        }

        /**
         * Looks up the three child views once, so binding never searches the tree again. The row
         * layout must hold these ids with these view types, or a cast fails or a field is left
         * null.
         */
        public FeatureViewHolder(View rootView) {
            super(rootView);
            View findViewById = rootView.findViewById(R.id.addonTitleTextView);
            titleView = (TextView) findViewById;
            View findViewById2 = rootView.findViewById(R.id.addonImageView);
            iconView = (ImageView) findViewById2;
            View findViewById3 = rootView.findViewById(R.id.addonDescriptionTextView);
            this.descriptionView = (TextView) findViewById3;
        }
    }

    public AddOnAdapter(Context context, OnFeatureClickListener callback, ArrayList<FeaturesCategoriesPresenter.SelectedFeature> selectedFeatures) {
        this.context = context;
        this.callback = callback;
        this.selectedFeatures = selectedFeatures;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        this.inflater = layoutInflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params resolve against it. There is only one view type, so
        // viewType is unused.
        View view = this.inflater.inflate(R.layout.item_addon_layout, parent, false);
        return new FeatureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int iconId;
        Object obj = this.selectedFeatures.get(position);
        FeaturesCategoriesPresenter.SelectedFeature selectedFeature = (FeaturesCategoriesPresenter.SelectedFeature) obj;
        FeatureViewHolder viewHolder = (FeatureViewHolder) holder;
        String str = selectedFeature.category;
        // A null category gives an empty title instead of being localized.
        viewHolder.titleView.setText(str != null ? AppUtils.localizeAddonCategory(str, this.context) : "");
        ImageView imageView = viewHolder.iconView;
        // Pick the icon matching the category, compared in upper case; icon_earth is the fallback.
        String str2 = selectedFeature.category;
        if (str2 == null) {
            iconId = ca.mellevel.garnerel.mypcmobile.R.drawable.icon_earth;
        } else {
            // Upper-casing both sides makes the match case-insensitive. For example "longdistance"
            // becomes "LONGDISTANCE" and gets the long-distance icon, while an unlisted value such
            // as "Roaming" fails every test and ends on icon_earth.
            String upperCase = str2.toUpperCase();
            String upperCase2 = "Data".toUpperCase();
            if (upperCase.equals(upperCase2)) {
                iconId = ca.mellevel.garnerel.mypcmobile.R.drawable.icon_data_add_on;
            } else {
                String upperCase3 = "LongDistance".toUpperCase();
                if (upperCase.equals(upperCase3)) {
                    iconId = ca.mellevel.garnerel.mypcmobile.R.drawable.icon_long_distance_add_on;
                } else {
                    String upperCase4 = "Voice".toUpperCase();
                    if (upperCase.equals(upperCase4)) {
                        iconId = ca.mellevel.garnerel.mypcmobile.R.drawable.icon_talk_time;
                    } else {
                        String upperCase5 = "Messaging".toUpperCase();
                        if (upperCase.equals(upperCase5)) {
                            iconId = ca.mellevel.garnerel.mypcmobile.R.drawable.icon_messaging;
                        } else {
                            String upperCase6 = "CallFeatures".toUpperCase();
                            if (upperCase.equals(upperCase6)) {
                                iconId = ca.mellevel.garnerel.mypcmobile.R.drawable.icon_call_features;
                            } else {
                                String upperCase7 = "More".toUpperCase();
                                if (upperCase.equals(upperCase7)) {
                                    iconId = ca.mellevel.garnerel.mypcmobile.R.drawable.icon_more;
                                } else {
                                    String upperCase8 = "Travel".toUpperCase();
                                    if (upperCase.equals(upperCase8)) {
                                        iconId = ca.mellevel.garnerel.mypcmobile.R.drawable.icon_travel;
                                    } else {
                                        String upperCase9 = "None".toUpperCase();
                                        if (upperCase.equals(upperCase9)) {
                                            iconId = ca.mellevel.garnerel.mypcmobile.R.drawable.icon_other;
                                        } else {
                                            String upperCase10 = "Multiline".toUpperCase();
                                            if (upperCase.equals(upperCase10)) {
                                                iconId = ca.mellevel.garnerel.mypcmobile.R.drawable.icon_multiline;
                                            } else {
                                                String upperCase11 = "MobileTV".toUpperCase();
                                                if (upperCase.equals(upperCase11)) {
                                                    iconId = ca.mellevel.garnerel.mypcmobile.R.drawable.icon_mobile_tv;
                                                } else {
                                                    String upperCase12 = "Bundles".toUpperCase();
                                                    iconId = upperCase.equals(upperCase12) ? ca.mellevel.garnerel.mypcmobile.R.drawable.icon_bundles : ca.mellevel.garnerel.mypcmobile.R.drawable.icon_earth;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        imageView.setImageResource(iconId);
        // Storing the item here lets onClick report the row now shown, not the one this recycled
        // holder showed before.
        viewHolder.selectedFeature = selectedFeature;
        viewHolder.itemView.setOnClickListener(viewHolder);
        // Visibility is reset first because a recycled holder may still be GONE from an earlier
        // item with no selections.
        viewHolder.descriptionView.setVisibility(View.VISIBLE);
        int occurrence = selectedFeature.occurrence;
        // An occurrence of 1 uses the singular string and, say, 3 uses the plural one, each
        // formatted with the count; 0 or any negative value hides the line.
        if (occurrence == 1) {
            viewHolder.descriptionView.setText(context.getResources().getString(ca.mellevel.garnerel.mypcmobile.R.string.add_on_selected, selectedFeature.occurrence));
        } else if (occurrence > 1) {
            viewHolder.descriptionView.setText(context.getResources().getString(ca.mellevel.garnerel.mypcmobile.R.string.add_ons_selected, selectedFeature.occurrence));
        } else {
            viewHolder.descriptionView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including categories added with occurrence 0.
        return selectedFeatures.size();
    }

    /**
     * Receives the tapped row's item; FeatureViewHolder.onClick calls it only after that holder
     * has been bound.
     */
    public interface OnFeatureClickListener {
        void onFeatureClicked(FeaturesCategoriesPresenter.SelectedFeature selectedFeature);
    }
}
