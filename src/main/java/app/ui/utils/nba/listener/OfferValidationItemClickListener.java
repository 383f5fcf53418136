package app.ui.utils.nba.listener;

import android.view.View;
import android.widget.CheckBox;

import app.http.task.ClickTracer;

import ca.evtara.nmf.ui.bottomsheet.nba.NBAOfferValidationItemView;
import ca.mellevel.garnerel.mypcmobile.R;

/**
 * A tap on the offer row works its selection control: it toggles the checkbox, or checks the radio
 * button in single-choice mode. Nothing happens while selection is disabled.
 */
public final class OfferValidationItemClickListener implements View.OnClickListener {
    private final NBAOfferValidationItemView itemView;

    public OfferValidationItemClickListener(NBAOfferValidationItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        ClickTracer.enter(ClickTracer.ClickEvent.Clicked, view);
        try {
            if (!itemView.selectionEnabled) {
                return;
            }
            if (itemView.singleChoiceMode) {
                itemView.setChecked(true);
            } else {
                itemView.setChecked(!((CheckBox) itemView.findCachedViewById(R.id.offerStatusCheckbox)).isChecked());
            }
        } finally {
            ClickTracer.exit(ClickTracer.ClickEvent.Clicked);
        }
    }
}
