package analytics.model;

/**
 * Declares no members, so toString fails just as in BaseRecord.
 */
public final class SpecialRecord extends BaseRecord {
}
