/*
 * A two-valued outcome, SUCCESS or FAILURE, with no extra data.
 */
package analytics.model;

public enum ResultStatus2 {
    SUCCESS,
    FAILURE
}
