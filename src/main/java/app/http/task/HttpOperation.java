/*
 * Names which connection or call operation a task tracks.
 */
package app.http.task;

public enum HttpOperation {
    getInputStream,
    getOutputStream,
    getResponseCode,
    execute,
    enqueue
}
