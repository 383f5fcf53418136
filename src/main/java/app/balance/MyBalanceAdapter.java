/*
 * Renders a flat list of BundleBalance entries in a RecyclerView with two row kinds: section
 * headers (view type 0) that show a category, and bundle rows (view type 1) that show a formatted
 * title, a description and dividers. Each row's view type comes from the entry's own
 * getBundleBalanceType, so headers and items sit interleaved in the same list and the adapter does
 * no grouping itself. onCreateViewHolder inflates and binds the layout for a type, and
 * onBindViewHolder fills it in. For bundle rows it also reads the neighbouring entries' types to
 * decide which dividers to show.
 */
package app.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import account.model.BundleBalance;

import app.ui.binding.ViewMyBalanceDetailsSectionHeaderLayoutBinding;
import app.ui.binding.ViewMyBalanceDetailsSectionItemLayoutBinding;

import ca.mellevel.garnerel.mypcmobile.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MyBalanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both to inflate row layouts and to read string resources while binding.
     */
    public final Context context;
    /**
     * The constructor stores the caller's list reference as it is. Positions, item count and view
     * types are all read from it, so after changing it the usual RecyclerView notify calls are
     * needed before rows reflect the change.
     */
    public ArrayList<BundleBalance> balances;

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The entry is fetched before the holder type is checked, so header and bundle rows both
        // take their data from the same list position.
        BundleBalance balance = balances.get(position);
        Intrinsics.checkNotNullExpressionValue(balance, "bundleBalancesList[position]");

        if (holder instanceof SectionViewHolder) {

            TextView sectionTitleTextView = ((SectionViewHolder) holder).viewBinding.sectionTitleTextView;
            Intrinsics.checkNotNullExpressionValue(sectionTitleTextView, "holder.viewBinding.sectionTitleTextView");
            sectionTitleTextView.setText(balance.getDisplayCategory());

        } else if (holder instanceof BundleBalanceViewHolder) {

            ViewMyBalanceDetailsSectionItemLayoutBinding viewBinding = ((BundleBalanceViewHolder) holder).viewBinding;

            // The title format string receives two arguments: the bundle display ID and the
            // remaining bucket units.
            String str = context.getResources().getString(
                    R.string.my_balance_title_item,
                    balance.getBundleDisplayID(),
                    balance.getTotalBucketUnitsRemaining()
            );

            Intrinsics.checkNotNullExpressionValue(str, "mContext.resources.getSt…otalBucketUnitsRemaining)");

            // Drop a leading ":" left by the formatted title
            String bundleHeadline = StringsKt.startsWith(str, ":", true) ? ((String) str).substring(1) : str;


            TextView itemTitleTextView = viewBinding.itemTitleTextView;
            Intrinsics.checkNotNullExpressionValue(itemTitleTextView, "itemTitleTextView");
            // Only one leading colon is removed, and case-insensitive matching makes no difference
            // for ':'. Trimming then strips any whitespace left at either end.
            itemTitleTextView.setText(StringsKt.trim(((String) bundleHeadline)).toString());

            TextView descriptionTextView = viewBinding.descriptionTextView;
            Intrinsics.checkNotNullExpressionValue(descriptionTextView, "descriptionTextView");
            descriptionTextView.setText(balance.getBucketsDescription());

            // Dividers are updated only for rows after the first; a bundle row at position 0 keeps
            // whatever divider visibility its view already has.
            if (position > 0) {

                // Example for types [0,1,1,0,1]: at position 1 the next row is an item, so the
                // short divider shows. At position 2 the next row is a header, and at position 4
                // nextPosition equals the size 5, so both of those rows hide it. The size check
                // comes first, so getItemViewType is never asked for a position past the end.
                int nextPosition = position + 1;

                // Hide the short divider on the last item and before a section header
                if (nextPosition == balances.size() || getItemViewType(nextPosition) == 0) {

                    View shortDividerView = viewBinding.shortDividerView;
                    Intrinsics.checkNotNullExpressionValue(shortDividerView, "shortDividerView");
                    shortDividerView.setVisibility(View.GONE);

                } else {

                    View shortDividerView = viewBinding.shortDividerView;
                    Intrinsics.checkNotNullExpressionValue(shortDividerView, "shortDividerView");
                    shortDividerView.setVisibility(View.VISIBLE);
                }

                int previousPosition = position - 1;

                // In the same example, position 1 follows a header, so the long top divider shows
                // and separates the bundle from its header. Position 2 follows an item, so that
                // divider is hidden.
                if (previousPosition >= 0 && getItemViewType(previousPosition) == 0) {

                    View longDividerTopView = viewBinding.longDividerTopView;
                    Intrinsics.checkNotNullExpressionValue(longDividerTopView, "longDividerTopView");
                    longDividerTopView.setVisibility(View.VISIBLE);

                } else {

                    View longDividerTopView = viewBinding.longDividerTopView;
                    Intrinsics.checkNotNullExpressionValue(longDividerTopView, "longDividerTopView");
                    longDividerTopView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parentView, int viewType) {

        Intrinsics.checkNotNullParameter(parentView, "parent");

        LayoutInflater inflater = LayoutInflater.from(context);
        View v;

        // Type 0 falls through to the header layout below and type 1 builds a bundle row. Any
        // other value coming from getBundleBalanceType ends in the RuntimeException.
        if (viewType != 0) {
            if (viewType == 1) {
                // Inflated with attachToRoot false, because RecyclerView attaches the holder's
                // view itself.
                v = inflater.inflate(R.layout.view_my_balance_details_section_item_layout, parentView, false);

                // missingId is advanced before each lookup, so if a view is absent the exception
                // names the first missing ID in lookup order.
                int missingId = R.id.descriptionTextView;
                TextView descriptionTextView = (TextView) v.findViewById(R.id.descriptionTextView);
                if (descriptionTextView != null) {
                    missingId = R.id.itemTitleTextView;
                    TextView itemTitleTextView = (TextView) v.findViewById(R.id.itemTitleTextView);
                    if (itemTitleTextView != null) {
                        missingId = R.id.leftSafeAreaGuideline;
                        Guideline leftSafeAreaGuideline = (Guideline) v.findViewById(R.id.leftSafeAreaGuideline);
                        if (leftSafeAreaGuideline != null) {
                            missingId = R.id.longDividerTopView;
                            View longDividerTopView = v.findViewById(R.id.longDividerTopView);
                            if (longDividerTopView != null) {
                                missingId = R.id.longDividerView;
                                View longDividerView = v.findViewById(R.id.longDividerView);
                                if (longDividerView != null) {
                                    missingId = R.id.rightSafeAreaGuideline;
                                    Guideline rightSafeAreaGuideline = (Guideline) v.findViewById(R.id.rightSafeAreaGuideline);
                                    if (rightSafeAreaGuideline != null) {
                                        missingId = R.id.shortDividerView;
                                        View shortDividerView = v.findViewById(R.id.shortDividerView);
                                        if (shortDividerView != null) {

                                            // The root view is cast to ConstraintLayout, so the
                                            // item layout's root element must be one.
                                            ViewMyBalanceDetailsSectionItemLayoutBinding viewBinding =  new ViewMyBalanceDetailsSectionItemLayoutBinding((ConstraintLayout) v,  descriptionTextView, itemTitleTextView, leftSafeAreaGuideline, longDividerTopView, longDividerView, rightSafeAreaGuideline, shortDividerView);
                                            Intrinsics.checkNotNullExpressionValue(viewBinding, "ViewMyBalanceDetailsSect…(inflater, parent, false)");

                                            return new BundleBalanceViewHolder(viewBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
            }

            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

        // Header rows need only the title text view, which is checked the same way before binding.
        v = inflater.inflate(R.layout.view_my_balance_details_section_header_layout, parentView, false);
        TextView sectionTitleTextView = (TextView) v.findViewById(R.id.sectionTitleTextView);

        if (sectionTitleTextView == null) throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(R.id.sectionTitleTextView)));

        ViewMyBalanceDetailsSectionHeaderLayoutBinding viewBinding = new ViewMyBalanceDetailsSectionHeaderLayoutBinding((ConstraintLayout) v, sectionTitleTextView);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "ViewMyBalanceDetailsSect…(inflater, parent, false)");

        return new SectionViewHolder(viewBinding);
    }

    public MyBalanceAdapter(Context mContext, ArrayList<BundleBalance> bundleBalancesList) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(bundleBalancesList, "bundleBalancesList");
        this.context = mContext;
        this.balances = bundleBalancesList;
    }

    @Override
    public int getItemCount() {
        return balances.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the entry's raw type value. Only 0 and 1 are accepted by onCreateViewHolder, and
        // onBindViewHolder also calls this for neighbouring positions when choosing dividers.
        return balances.get(position).getBundleBalanceType();
    }


    /**
     * Holder for header rows; onBindViewHolder writes the entry's display category into its title
     * view.
     */
    public final class SectionViewHolder extends RecyclerView.ViewHolder {

        public final ViewMyBalanceDetailsSectionHeaderLayoutBinding viewBinding;

        public SectionViewHolder(ViewMyBalanceDetailsSectionHeaderLayoutBinding viewBinding) {
            super(viewBinding.rootView);
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            this.viewBinding = viewBinding;
        }

    }

    /**
     * Holder for bundle rows. It keeps the binding so the title, description and divider views are
     * reached without further lookups.
     */
    public final class BundleBalanceViewHolder extends RecyclerView.ViewHolder {

        public final ViewMyBalanceDetailsSectionItemLayoutBinding viewBinding;

        public BundleBalanceViewHolder(ViewMyBalanceDetailsSectionItemLayoutBinding viewBinding) {
            super(viewBinding.rootView);
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            this.viewBinding = viewBinding;
        }
    }
}
