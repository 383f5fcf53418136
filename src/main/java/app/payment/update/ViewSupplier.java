package app.payment.update;

import p.k.b.r_2;

/**
 * Single-method interface. Implementers return an r_2 from getScheduler.
 */
public interface ViewSupplier {
    r_2 getScheduler();
}
