/*
 * Gives access to a FragmentManager, exposed as getScheduler.
 */
package app.payment.update;

import androidx.fragment.app.FragmentManager;

public interface ViewSupplier {
    FragmentManager getScheduler();
}
