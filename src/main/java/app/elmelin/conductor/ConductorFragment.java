/*
 * Base fragment for screens driven by the auto top-up conductor. The conductor field must be set
 * before getConductor is called.
 */
package app.elmelin.conductor;

import app.nsi.login.BaseViewBindingFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment that is driven by the auto top-up conductor.
 */
public abstract class ConductorFragment<T extends androidx.viewbinding.ViewBinding> extends BaseViewBindingFragment<T> {

    public BankInfoConductor conductor;

    public BankInfoConductor getConductor() {
        return requireConductor();
    }

    /**
     * If the conductor has not been set, this throws Kotlin's uninitialized property exception
     * naming "conductor". The following throw null is never reached because that call always
     * throws.
     */
    public final BankInfoConductor requireConductor() {
        BankInfoConductor current = conductor;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("conductor");
            throw null;
        }
        return current;
    }

}
