/*
 * Declares the overview presenter's contract, which exposes its view and inherits top-up
 * navigation, along with the view operations for plan add-ons, feature lists and prices that the
 * presenter's view must implement.
 */
package app.overview;

import ca.mellevel.garnerel.mypcmobile.overview.model.PlanFeature;
import ca.mellevel.garnerel.mypcmobile.overview.model.PlanPrice;

import app.nsi.login.TopUpHost;
import app.nsi.login.TopUpNavigator;

import java.util.List;

public interface OverviewContract extends TopUpNavigator {
    View2 getViewContract();

    public interface View2 extends TopUpHost {
        void showAddOns(List<PlanFeature> list);

        void showFeatureList(List<PlanFeature> list);

        void showPriceInfo(Float f, String str);

        void showSubscriberPrice(String str, PlanPrice planPrice);

        void showFeatures(PlanFeature[] planFeatures);
    }
}
