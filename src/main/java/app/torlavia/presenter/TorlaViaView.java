/*
 * Marker view interface that adds nothing to TopUpNavigator.
 */
package app.torlavia.presenter;

import app.nsi.login.TopUpNavigator;

public interface TorlaViaView extends TopUpNavigator {
}
