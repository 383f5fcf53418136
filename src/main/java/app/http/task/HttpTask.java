/*
 * Base record for one attempt at an HTTP operation, holding its phase, retry state, timings and
 * URL; subclasses supply describe(), which toString combines with the connection's class name.
 */
package app.http.task;

public abstract class HttpTask {
    public long startTime = -1, endTime = -1;
    public int retryCount;
    public boolean retryable = true;
    public String url;

    public HttpOperation operation;
    public TaskPhase phase;
    public String label;

    public abstract String describe();

    public HttpTask(HttpOperation operation, TaskPhase phase, int retryCount) {
        this.operation = operation;
        this.phase = phase;
        this.retryCount = retryCount;
    }

    @Override
    public String toString() {
        // Casts to ConnectionTask to read its connection, and prints NA in place of the class name
        // when that connection is null.
        return String.format("%s of %s.%s to %s",
                phase, ((ConnectionTask)this).connection != null?
                                ((ConnectionTask)this).connection.getClass().getSimpleName() : "NA", operation,
                describe());
    }
}
