/*
 * Serializable wrapper for the top-up amounts read from the JSON key "list".
 */
package app.topup.model;

import ca.evtara.nmf.ui.payment.model.TopUpAmount;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TopUpAmountList implements Serializable {
    @com.google.gson.annotations.SerializedName("list")
    private final TopUpAmount[] amounts;

    public TopUpAmountList(TopUpAmount[] list) {
        // A null array throws here. The array is stored without copying, and getAmounts returns
        // that same array.
        Intrinsics.checkNotNullParameter(list, "list");
        this.amounts = list;
    }

    public final TopUpAmount[] getAmounts() {
        return this.amounts;
    }
}
