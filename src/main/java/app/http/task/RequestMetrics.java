/*
 * Collects per-request data (request, response, timings, cache key, policy and cached flag) and
 * renders it as one &&-separated line.
 */
package app.http.task;

import app.http.core.Request;
import app.http.core.Response;
import app.http.core.cache.CachePolicy;

public final class RequestMetrics {
    public Request request;
    public Response response;
    public long startTime;
    public long endTime;

    public long lastModified = -1, expiry = -1;
    public boolean cached;
    public String key;
    public CachePolicy policy;

    public RequestMetrics(Request request, CachePolicy policy){
        this.request = request;
        this.policy = policy;
    }

    @Override
    public String toString() {
        StringBuilder stats = new StringBuilder();
        // Joins fields with "&&"; a null response or request prints NA and a null key prints null,
        // e.g. false&&5&&9&&null&&NA&&NA&&NA; lastModified, expiry and policy are left out.
        stats.append(cached).append('&')
                .append('&').append(startTime)
                .append('&').append('&').append(endTime)
                .append('&').append('&').append(key)
                .append('&').append('&').append(response != null? response.toString() : "NA")
                .append('&').append('&').append(request != null? request.url().toString(): "NA")
                .append('&').append('&').append("NA");

        return stats.toString();
    }
}
