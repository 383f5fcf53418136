/*
 * Enumerates the kinds of analytics event. Each constant carries a fixed, human-readable label in
 * the public final label field, which the private constructor sets once. The filter subtypes share
 * a "filter:" prefix in front of their own name, so all of them start with the label of the plain
 * FILTER constant.
 */
package analytics.model;

public enum AnalyticsEvent {
    WEB_VIEW("campaign tracking"),
    LIGHT_BOX("lightbox opened"),
    FLOW("flow"),
    ACTION_SHEET("action sheet opened"),
    ERROR("error"),
    LIGHT_BOX_WITH_ERROR("lightbox with error message"),
    ENTER_ACTION("Enter Action"),
    LEAVE_ACTION("Leave Action"),
    DISPLAYED_MESSAGES("displayed messages"),
    BUTTON_CLICKED("button clicked"),
    LIGHT_BOX_CONFIRMATION("lightbox with confirmation message"),
    FLOW_STARTED("flow started"),
    FLOW_COMPLETED("flow completed"),
    FLOW_COMPLETED_CONFIRMATION("flow completed with confirmation message"),
    FLOW_ABANDONED("flow abandoned"),
    USAGE_DETAILS("usage details"),
    HUG_STATUS("hug status"),
    SEARCH("search"),
    BANNERS("banners"),
    FILTER("filter"),
    FILTER_PPV("filter:ppv"),
    FILTER_CHANNEL("filter:channels"),
    FILTER_FEATURES("filter:features"),
    FILTER_PLANS("filter:plans"),
    FILTER_ON_DEMAND("filter:on demand"),
    CAROUSEL_DISPLAY("carousel display"),
    CAROUSEL_CLICK("carousel click"),
    PUSH_NOTIFICATION_TOGGLE("push notification toggle"),
    /**
     * Login and None are declared in mixed case, unlike the other constants. Enum valueOf is
     * case-sensitive, so a lookup by constant name must match that exact spelling.
     */
    Login("Login"),
    CHAT_LAUNCH("chat launch"),
    None("");
    
    public final String label;

    private AnalyticsEvent(String label) {
        this.label = label;
    }
}
