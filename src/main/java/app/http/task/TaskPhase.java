/*
 * Marks where a task stands: before execution, after success or error, or finalizing.
 */
package app.http.task;

public enum TaskPhase {
    PRE_EXEC,
    POST_EXEC_OK,
    POST_EXEC_ERR,
    POST_EXEC_FINALIZE
}
