/*
 * Callbacks for when an option is changed, confirmed or selected, each passing string values and
 * the ServiceGridView involved.
 */
package app.features.addons2;

import app.network.util.ServiceGridView;

public interface FeatureOptionListener {
    void onOptionChanged(String first, String second, ServiceGridView serviceGridView);

    void onOptionConfirmed(String first, String second, ServiceGridView serviceGridView);

    void onOptionSelected(String first, ServiceGridView serviceGridView);
}
