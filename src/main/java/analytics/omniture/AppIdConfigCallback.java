/*
 * Run as an AdobeCallback, it sends the first entry of appIds under the key config.appId in an
 * event named Configure with AppID, and it ignores the callback argument. It logs and sends
 * nothing when MobileCore.a_3 is null or when StringUtils.a returns true for the ID.
 */
package analytics.omniture;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Core;
import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.EventData;
import com.adobe.marketing.mobile.EventSource;
import com.adobe.marketing.mobile.EventType;
import com.adobe.marketing.mobile.Log;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.StringUtils;

public final class AppIdConfigCallback<T> implements AdobeCallback<Object>
{
	public final String[] appIds;

	@Override
	public final void a(final Object o) {
		// Only index 0 is read, and an empty array throws ArrayIndexOutOfBoundsException before
		// either check runs.
		final String s = this.appIds[0];
		final Core mobileCore = MobileCore.a_3;
		if (mobileCore == null) {
			Log.b("MobileCore", "Failed to set Adobe App ID (%s)", "Context must be set before calling SDK methods");
		}
		else if (StringUtils.a(s)) {
			Log.b("Configuration", "Unable to configure with null or empty AppID");
		}
		else {
			final EventData data = new EventData();
			data.m("config.appId", s);
			final Event.Builder builder = new Event.Builder("Configure with AppID", EventType.g, EventSource.f);
			builder.b();
			builder.a.g = data;
			mobileCore.a.f(builder.a());
		}
	}
	
	public AppIdConfigCallback(final String[] appIds) {
		this.appIds = appIds;
	}
}
