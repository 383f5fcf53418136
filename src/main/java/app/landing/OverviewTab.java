/*
 * Five constants naming the overview tabs, from KEY to MYDEVICE.
 */
package app.landing;

public enum OverviewTab {
	KEY {},
	OVERVIEW {},
	MYBALANCE {},
	MYPLAN {},
	MYDEVICE {};
}
