/*
 * Receives the raw bank-list response through ServiceGridView. On success it parses the JSON array
 * with Gson, groups it through BankGrouper.groupBanks, and passes the map to the callback. On
 * failure it reports the error and still sends a map.
 */
package app.elmelin.payment3;

import app.elmelin.payment.BankItem;
import app.network.util.ServiceGridView;
import app.network.callback.ServiceGridResult;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class BankListResponseHandler implements ServiceGridView {

	public final BankGrouper grouper;
	public final BankGrouper.BankListCallback callback;

	public BankListResponseHandler(BankGrouper bankGrouper, BankGrouper.BankListCallback bankListCallback) {
		this.grouper = bankGrouper;
		this.callback = bankListCallback;
	}

	@Override
	public void showError(VolleyError volleyError) {
		Intrinsics.checkNotNullParameter(volleyError, "volleyError");
		this.callback.onError(volleyError);
		// The fallback comes from an empty array, so the map holds only "#" mapped to an empty
		// list. It is sent after onError.
		this.callback.onBanksGrouped(BankGrouper.groupBanks(this.grouper, new BankItem[0]));
	}

	@Override
	public void showMessage(String str) {
		Intrinsics.checkNotNullParameter(str, "response");
		// Expects a JSON array of bank objects. If Gson yields null, the check on the next line
		// throws, and no callback runs.
		Object parsed = new Gson().fromJson(str, BankItem[].class);
		Intrinsics.checkNotNullExpressionValue(parsed, "banks");
		BankItem[] bankItemArr = (BankItem[]) parsed;
		this.callback.onBanksFiltered(BankGrouper.groupBanks(this.grouper, bankItemArr));
	}

	@Override
	public void showResult(ServiceGridResult serviceGridResult) {
	}
}
