/*
 * Shows four top-up amounts in a card scroller with navigation dots. The constructor builds the
 * amounts in descending firstValue order (100, 50, 25, 15, paired with secondValue 365, 365, 20,
 * 7). onCreate sets the layout and hands that array to the scroller, and onResume selects the card
 * whose firstValue matches the 15 amount, then sets four dots with the first one selected. Views
 * are found through getViewById, which caches lookups by id for the life of the activity.
 */
package ca.evtara.nmf.ui.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ca.evtara.nmf.ui.payment.model.TopUpAmount;
import ca.mellevel.garnerel.mypcmobile.R;

import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CardScrollerActivity extends AppCompatActivity {

    /**
     * Created on the first lookup; maps each view id to the view found for it.
     */
    public HashMap viewCache;
    public final TopUpAmount[] topUpAmounts;

    public CardScrollerActivity() {
        TopUpAmount topUpAmount = new TopUpAmount();
        topUpAmount.secondValue = 7;
        topUpAmount.firstValue = 15;
        TopUpAmount topUpAmount2 = new TopUpAmount();
        topUpAmount2.secondValue = 20;
        topUpAmount2.firstValue = 25;
        TopUpAmount topUpAmount3 = new TopUpAmount();
        topUpAmount3.secondValue = 365;
        topUpAmount3.firstValue = 50;
        TopUpAmount topUpAmount4 = new TopUpAmount();
        topUpAmount4.secondValue = 365;
        topUpAmount4.firstValue = 100;
        this.topUpAmounts = new TopUpAmount[]{topUpAmount4, topUpAmount3, topUpAmount2, topUpAmount};
    }

    @Override // android.app.Activity
    public void onResume() {
        q.b.a.c.a.k(this);
        super.onResume();
        CardsScrollerView cardsScrollerView = (CardsScrollerView) getViewById(R.id.amountsCardsScrollerView);
        // Index 3 is the last element, the amount with firstValue 15.
        TopUpAmount topUpAmount = this.topUpAmounts[3];
        Objects.requireNonNull(cardsScrollerView);
        Intrinsics.checkNotNullParameter(topUpAmount, "topUpAmount");
        int i = 0;
        // When the adapter is missing or of another type, the card selection is left untouched and
        // only the dots below are updated.
        CardsScrollerView.CardsAdapter cardsAdapter = (CardsScrollerView.CardsAdapter) (!(cardsScrollerView.adapter instanceof CardsScrollerView.CardsAdapter) ? null : cardsScrollerView.adapter);
        if (cardsAdapter != null) {
            Intrinsics.checkNotNullParameter(topUpAmount, "topUpAmount");
            int length = cardsAdapter.items.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    break;
                } else if (topUpAmount.firstValue == cardsAdapter.items[i2].firstValue) {
                    // The match index is mirrored before selection: if items holds the four
                    // amounts in the order passed to setItems, 15 is found at index 3 and position
                    // 4 - 3 - 1 = 0 is selected.
                    cardsAdapter.selectPosition((cardsAdapter.items.length - i2) - 1);
                    i = (cardsAdapter.items.length - i2) - 1;
                    break;
                } else {
                    i2++;
                }
            }
            // When nothing matches, i stays 0, so position 0 is shown without selectPosition being
            // called.
            cardsScrollerView.setCurrentPosition(i);
        }
        ((CardScrollerNavigationView) getViewById(R.id.amountsScrollerNavigationDotsView)).setDotCount(4);
        ((CardScrollerNavigationView) getViewById(R.id.amountsScrollerNavigationDotsView)).selectDot(0);
    }

    public View getViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A stored null counts as a miss, so an id that is not found is searched for again on
        // every call; views that are found stay cached even if the content view is later replaced.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        q.b.a.c.a.e(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_card_scroller);
        ((CardsScrollerView) getViewById(R.id.amountsCardsScrollerView)).setItems(this.topUpAmounts);
    }

    @Override
    public void onDestroy() {
        q.b.a.c.a.f(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        q.b.a.c.a.g(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        q.b.a.c.a.h(this);
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        q.b.a.c.a.i(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        q.b.a.c.a.j(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        q.b.a.c.a.l(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        q.b.a.c.a.m(this);
        super.onStop();
    }
}
