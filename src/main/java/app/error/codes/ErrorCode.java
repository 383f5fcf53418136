/*
 * Maps each named error to a server code and a message string, both kept as public final fields
 * set by the constructor.
 */
package app.error.codes;

public enum ErrorCode {
    /**
     * Constant names do not always follow their codes: Error303 carries PO007 and Error500 carries
     * SE001, so match on the code field rather than the name.
     */
    Error302("302", "RESOURCE_NOT_FOUND"),
    Error303("PO007", "ERROR_PENDING_ORDER"),
    Error400("BRE005", "BAD_REQUEST_ERROR"),
    Error401("BE0010", "ERROR_UNAUTHORIZED"),
    Error403("FRE006", "ERROR_FORBIDDEN"),
    Error404("PNFE003", "PAGE_NOT_FOUND_ERROR"),
    Error408("RTE004", "ERROR_REQUEST_TIME_OUT"),
    Error409("409", "CONFLICT_WITH_CURRENT_STATE"),
    Error419("419", "MISSING_ARGUMENTS_ERROR"),
    Error420("420", "INVALID_ARGUMENTS"),
    Error500("SE001", "INTERNAL_SERVER_ERROR"),
    Error201("PN201", "DECLINED_PUSH_NOTIFICATIONS"),
    Error501("501", "REQUEST_METHOD_UNRECOGNIZED"),
    Error502("502", "BAD_GATEWAY_ERROR"),
    Error503("SE002", "SERVICE_UNAVAILABLE"),
    Error504("SE003", "SERVER_TIME_OUT_ERROR"),
    Error505("505", "HTTP_VERSION_NOT_SUPPORTED"),
    Error185("PC001", "TECHNICAL_ISSUE"),
    Error186("186", "VALID_BUSINESS_ERROR"),
    Error9997("FE009", "ERROR_NOT_CONNECTED"),
    ErrorSessionTimout("SST001", "SESSION_TIMEOUT"),
    NoSim("PCSM001", "PC_MOB_SIM_NEEDED"),
    /**
     * BRE005 also belongs to Error400, and PNFE003 also belongs to Error404. A search by code over
     * values() therefore finds the earlier declared constant first.
     */
    timeout("BRE005", "BAD_REQUEST_ERROR"),
    no_network("PNFE003", "PAGENOT_FOUND_ERROR"),
    NoError("000", "NO_ERROR"),
    VoucherInvalid("V0001", "VOUCHER_STATUS_INVALID"),
    VoucherVerificationFailed("V0002", "VOUCHER_VERIFICATION_FAILED"),
    VoucherAttemptMaxout("V0003", "VOUCHER_ATTEMPT_MAXOUT"),
    VoucherUsed("V0004", "VOUCHER_STATUS_USED"),
    CreditVerificationFailed("C0001","CREDIT_VERIFICATION_FAILED"),
    LoginNetworkAuthenticationFailed("LGN005","NETWORK_AUTHENTICATION_FAILED");
    public final String code;
    public final String message;

    ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
