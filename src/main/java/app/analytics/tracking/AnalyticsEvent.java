/*
 * Defines four final analytics event types under one abstract base: a flow-tracking event, a
 * dialog event, a message event and a payment event. Each holds only public final strings set once
 * in its constructor. Only the dialog event changes its input, replacing parts with empty strings
 * according to a bit mask.
 */
package app.analytics.tracking;

public  abstract class AnalyticsEvent {


    public static final class FlowEvent extends AnalyticsEvent {
        public final String flowTracking;
        public FlowEvent(String events){
            flowTracking=events;
        }
    }



    public static final class DialogEvent extends AnalyticsEvent {
        public final String title;
        public final String content;
        public final String eventMessages;

        // Bit 2 of the mask falls back to an empty content, bit 4 to empty event messages
        public DialogEvent(String title,String content,String eventMessages,int defaultsMask) {
            // Starts empty so that when bit 4 is set the passed eventMessages is dropped even if
            // non-null. With mask 0, both content and eventMessages are kept exactly as given,
            // nulls included.
            String messages = "";
            if ((defaultsMask & 2) != 0) {
                content = "";
            }
            if ((defaultsMask & 4) == 0) {
                messages = eventMessages;
            }
      this.title=title;
      this.content=content;
      this.eventMessages=messages;
        }

        /** The Kotlin default-argument forms: no event messages, and also no content. */
        public DialogEvent(String title, String content) {
            this(title, content, null, 4);
        }

        public DialogEvent(String title) {
            this(title, null, null, 6);
        }
    }




    public static final  class  MessageEvent extends  AnalyticsEvent{

        public final String eventMessage;

        public MessageEvent(String eventMessage) {
            this.eventMessage= eventMessage;

        }

    }

    public static final  class  PaymentEvent extends  AnalyticsEvent{
        public final String flowTracking;
        public final String paymentMethod;
        public final String paymentValue;
        public final String transactionID;

        public PaymentEvent(String flowTracking,String paymentMethod,String paymentValue,String transactionID) {
            this.flowTracking= flowTracking;
            this.paymentMethod=paymentMethod;
            this.paymentValue=paymentValue;
            this.transactionID=transactionID;
        }

    }
}
