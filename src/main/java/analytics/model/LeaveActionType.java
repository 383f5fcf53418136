package analytics.model;

/**
 * How a tracked action was left. Payload carries it; nothing in the program sets one yet, so it
 * has no values.
 */
public enum LeaveActionType {
}
