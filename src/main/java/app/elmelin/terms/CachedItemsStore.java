package app.elmelin.terms;

import java.util.List;

import app.overview.model.TopupDetails;

/**
 * The auto top-up details of the last overview, kept for the balance screen. Null until an
 * overview with automatic top-up enabled has loaded.
 */
public final class CachedItemsStore {
    public static List<TopupDetails> items;

    private CachedItemsStore() {
    }
}
