/*
 * Pairs each service error with a code and a message; the constructor takes the code first, so
 * each constant lists code, then message.
 */
package app.analytics.tracking;

public enum ServiceErrorCode {

    SCHEDULED_MAINTENANCE_ERROR("SME01","we are currently undergoing schedule maintenance"),
    NOT_MATCH_EMAIL_ERROR("2020-7-3_emailvalidation","ERROR_CRP_EMAIL_DOES_NOT_MATCH"),
    ErrorSessionTimout("SST001","SESSION_TIMEOUT");
    public final String message;
    public final   String code;
    private ServiceErrorCode(String code,String message){
        this.code=code;
        this.message=message;
    }

}
