/*
 * Turns a flat bank array into a sorted map from section key to banks, for a grouped bank list.
 * The array is read as one ignored leading entry, then a block of top banks, a "----" separator,
 * and the remaining banks. groupBanks splits the array at the separator and groups the remaining
 * banks by name. BankListCallback carries the result or the error back to the caller.
 */
package app.elmelin.payment3;

import app.elmelin.payment.BankItem;
import app.util.StringUtils2;
import app.payment.api.TokenRequester;

import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class BankGrouper {

	public final TokenRequester paymentApi;

	// Skips the first entry; banks up to the "----" separator go under "#",
	// banks after the separator are grouped by an upper-cased key taken from their name.
	public static final Map<String, List<BankItem>> groupBanks(BankGrouper grouper, BankItem[] banks) {
		List<BankItem> topBanks = new ArrayList<>();
		Iterable<BankItem> leading = kotlin.collections.ArraysKt.drop(banks, 1);
		for (BankItem bank : leading) {
			// The match is case-sensitive, and the separator itself never joins topBanks.
			if (kotlin.text.StringsKt.startsWith(bank.getBankName(), "----", false)) {
				break;
			}
			topBanks.add(bank);
		}
		// Skips the leading entry, the top banks and the separator. For [x, A, B, ----, C, D],
		// topBanks is [A, B] and drop(4) leaves [C, D]. With no separator, the count is one past
		// the array's end, so nothing remains.
		Iterable<BankItem> remaining = kotlin.collections.ArraysKt.drop(banks, topBanks.size() + 2);
		Map<String, List<BankItem>> grouped = new LinkedHashMap<>();
		for (BankItem bank : remaining) {
			String initial = StringUtils2.firstChars(bank.getBankName(), 1);
			Locale locale = Locale.getDefault();
			Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
			String upperCase = initial.toUpperCase(locale);
			Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
			List<BankItem> group = grouped.get(upperCase);
			if (group == null) {
				group = new ArrayList<>();
				grouped.put(upperCase, group);
			}
			group.add(bank);
		}
		Map<String, List<BankItem>> result;
		if (grouped.isEmpty()) {
			result = Collections.singletonMap("#", topBanks);
		} else {
			Map<String, List<BankItem>> withTopBanks = new LinkedHashMap<>(grouped);
			// If a bank's key is already "#", its group is replaced here by the top banks.
			withTopBanks.put("#", topBanks);
			result = withTopBanks;
		}
		// TreeMap orders keys by String comparison, so "#" comes before any key that starts with a
		// letter or digit. An empty array gives {"#": []}.
		return new TreeMap<>(result);
	}

	public BankGrouper(TokenRequester tokenRequester) {
		Intrinsics.checkNotNullParameter(tokenRequester, "paymentAPI");
		this.paymentApi = tokenRequester;
	}

	/**
	 * onBanksFiltered gets the map built from a parsed response, and onBanksGrouped gets the
	 * fallback map after an error.
	 */
	public interface BankListCallback {
		void onBanksFiltered(Map<String, ? extends List<BankItem>> map);

		void onBanksGrouped(Map<String, ? extends List<BankItem>> map);

		void onError(VolleyError volleyError);
	}
}
