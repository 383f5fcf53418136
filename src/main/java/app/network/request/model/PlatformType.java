/*
 * Lists five Android platform kinds as plain constants with no fields or behaviour.
 */
package app.network.request.model;

public enum PlatformType {
    MBM_ANDROID,
    MVM_ANDROID,
    LM_ANDROID,
    PC_ANDROID,
    UNKNOWN_ANDROID
}
