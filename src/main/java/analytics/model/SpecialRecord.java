package analytics.model;

/**
 * Declares no members, so toString is BaseRecord's.
 */
public final class SpecialRecord extends BaseRecord {
}
