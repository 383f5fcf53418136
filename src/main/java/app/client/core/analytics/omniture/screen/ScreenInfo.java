/*
 * Gson maps a list of screen View entries from the JSON key Views, and both classes give
 * Kotlin-style value equality, hashing and toString. Each View holds breadcrumbs, an application
 * ID, a flow step, a track flag and a name. Both constructors set empty defaults, which Gson keeps
 * for keys missing from the JSON. With no setters, only deserialization or reflection changes the
 * fields after construction.
 */
package app.client.core.analytics.omniture.screen;

import app.util.PreferenceUtils;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenInfo implements Serializable
{
	/**
	 * The constructor sets an empty list, but a JSON null can still set it to null, which is why
	 * hashCode guards it.
	 */
	@SerializedName("Views")
	private final ArrayList<View> views;
	
	public final ArrayList<View> getViews() {
		return this.views;
	}
	
	/**
	 * Equality depends only on the views lists, compared with Intrinsics.areEqual.
	 */
	@Override
	public boolean equals(final Object o) {
		if (this != o) {
			if (o instanceof ScreenInfo) {
				final ScreenInfo screenInfo = (ScreenInfo)o;
				if (Intrinsics.areEqual(this.views, screenInfo.views)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		final ArrayList<View> views = this.views;
		int hashCode;
		// A null list maps to 0, and a non-null list hashes by its elements, so the hash agrees
		// with the list-based equals.
		if (views != null) {
			hashCode = views.hashCode();
		}
		else {
			hashCode = 0;
		}
		return hashCode;
	}
	
	@Override
	public String toString() {
		// The list prints through its own toString; a fresh instance gives ScreenInfo(views=[]).
		return PreferenceUtils.newBuilder("ScreenInfo(views=").append(this.views).append(")").toString();
	}
	
	public ScreenInfo() {
		final ArrayList<View> list = new ArrayList<View>();
		Intrinsics.checkNotNullParameter(list, "views");
		this.views = list;
	}
	
	public static final class View implements Serializable
	{
		@SerializedName("breadCrumbs")
		private ArrayList<String> breadCrumbs;
		@SerializedName("applicationID")
		private String applicationId;
		@SerializedName("flowStep")
		private String flowStep;
		@SerializedName("callTrackState")
		private boolean callTrackState;
		@SerializedName("name")
		private String name;
		
		public final String getApplicationId() {
			return this.applicationId;
		}
		
		public final ArrayList<String> getBreadCrumbs() {
			return this.breadCrumbs;
		}
		
		public final boolean isCallTrackState() {
			return this.callTrackState;
		}
		
		public final String getFlowStep() {
			return this.flowStep;
		}
		
		public final String getName() {
			return this.name;
		}
		
		@Override
		public boolean equals(final Object o) {
			if (this != o) {
				if (o instanceof View) {
					final View view = (View)o;
					// All five fields must match: Intrinsics.areEqual compares the list and
					// strings null-safely, and == compares the flag.
					if (Intrinsics.areEqual(this.breadCrumbs, view.breadCrumbs) && Intrinsics.areEqual(this.applicationId, view.applicationId) && Intrinsics.areEqual(this.flowStep, view.flowStep) && this.callTrackState == view.callTrackState && Intrinsics.areEqual(this.name, view.name)) {
						return true;
					}
				}
				return false;
			}
			return true;
		}
		
		@Override
		public int hashCode() {
			final ArrayList<String> breadCrumbs = this.breadCrumbs;
			int hashCode = 0;
			int hashCode2;
			if (breadCrumbs != null) {
				hashCode2 = breadCrumbs.hashCode();
			}
			else {
				hashCode2 = 0;
			}
			final String applicationId = this.applicationId;
			int hashCode3;
			if (applicationId != null) {
				hashCode3 = applicationId.hashCode();
			}
			else {
				hashCode3 = 0;
			}
			final String flowStep = this.flowStep;
			int hashCode4;
			if (flowStep != null) {
				hashCode4 = flowStep.hashCode();
			}
			else {
				hashCode4 = 0;
			}
			// A true flag counts as 1 and false as 0; the if below only normalizes a value that is
			// already 0 or 1.
			final int callTrackState = this.callTrackState ? 1 : 0;
			int n;
			if ((n = callTrackState) != 0) {
				n = 1;
			}
			final String name = this.name;
			if (name != null) {
				hashCode = name.hashCode();
			}
			// Folds the fields with a multiplier of 31 in field order. For a fresh View the empty
			// list hashes to 1, the empty strings to 0 and the flag to 1: ((1*31+0)*31+0)*31+1 =
			// 29792, then 29792*31+0 = 923552.
			return (((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31 + n) * 31 + hashCode;
		}
		
		@Override
		public String toString() {
			return PreferenceUtils.appendAndClose(PreferenceUtils.newBuilder("View(breadCrumbs=").append(this.breadCrumbs).append(", applicationID=").append(this.applicationId).append(", flowStep=").append(this.flowStep).append(", callTrackState=").append(this.callTrackState).append(", name="), this.name, ")");
		}
		
		public View() {
			final ArrayList<String> list = new ArrayList<String>();
			Intrinsics.checkNotNullParameter(list, "breadCrumbs");
			Intrinsics.checkNotNullParameter("", "applicationID");
			Intrinsics.checkNotNullParameter("", "flowStep");
			Intrinsics.checkNotNullParameter("", "name");
			this.breadCrumbs = list;
			this.applicationId = "";
			this.flowStep = "";
			// The flag defaults to true and the strings to empty, so a View whose JSON lacks these
			// keys keeps these values.
			this.callTrackState = true;
			this.name = "";
		}
	}
}
