/*
 * Shows a bottom sheet that explains bank account details. It inflates its layout by hand and
 * looks up each required view, then builds the binding from them, and throws if any view is
 * absent. Taps on either of two bound views dismiss the sheet. After each resume, a delayed post
 * marks the title as an accessibility heading and moves accessibility focus to the icon. Pausing
 * cancels that post if it has not run yet.
 */
package app.elmelin.bankinfo;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.view.ViewCompat;

import app.nsi.login.BindingFragment;
import app.ui.binding.BulletInfoBinding;
import app.ui.utils.AppUtils;

import ca.evtara.nmf.ui.view.BulletTextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Render bottom sheet fragment with information related to bank accounts.
 */
public final class BankInfoBottomSheetFragment extends BindingFragment {

	/**
	 * Shared by onResume, which posts the delayed focus task, and onPause, which clears it. The
	 * no-argument constructor binds the handler to the looper of the thread that creates the
	 * fragment.
	 */
	public final Handler handler = new Handler();

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");

		((BulletInfoBinding) getViewBinding()).iconImageView.setOnClickListener(new View.OnClickListener() {
          @Override
			public final void onClick(final View view) {
				dismiss();
			}
		});

		((BulletInfoBinding) getViewBinding()).separatorView.setOnClickListener(new View.OnClickListener() {
          @Override
			public final void onClick(final View view) {
				dismiss();
			}
		});

	}

	@Override
	public final void onResume() {
		super.onResume();

		// The task runs 500 ms after each resume. If onPause comes first, the task is removed and
		// never runs.
		handler.postDelayed(new Runnable() {
          @Override
			public final void run() {
				// The title becomes a heading first. Then the icon takes accessibility focus and
				// sends a focused event, so a screen reader starts reading from the icon.
				ViewCompat.setAccessibilityHeading(((BulletInfoBinding) getViewBinding()).titleTextView, true);
				((BulletInfoBinding) getViewBinding()).iconImageView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
				((BulletInfoBinding) getViewBinding()).iconImageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
			}
		}, 500L);

	}

	@Override
	public final void onPause() {
		super.onPause();
		// Passing null removes every pending callback and message on this handler, including the
		// delayed focus task.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public final androidx.viewbinding.ViewBinding createBinding(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// With attachToRoot set to false, the layout is not added to the container. The container
		// only supplies layout parameters.
		final View view = inflater.inflate(ca.mellevel.garnerel.mypcmobile.R.layout.bottomsheet_fragment_bank_account, container, false);
		// id of the view that could not be found, reported in the exception below
		int missingId = ca.mellevel.garnerel.mypcmobile.R.id.accountGuideline;
		// Each lookup first stores its id in missingId. When a lookup fails, the nesting falls
		// through to the throw, which reports the first absent view. Later views are never looked
		// up.
		final Guideline accountGuideline = (Guideline) view.findViewById(ca.mellevel.garnerel.mypcmobile.R.id.accountGuideline);
		if (accountGuideline != null) {
			missingId = ca.mellevel.garnerel.mypcmobile.R.id.accountNumberRuleParagraphBulletTextView;
			final BulletTextView accountNumberRuleView = (BulletTextView) view.findViewById(ca.mellevel.garnerel.mypcmobile.R.id.accountNumberRuleParagraphBulletTextView);
			if (accountNumberRuleView != null) {
				missingId = ca.mellevel.garnerel.mypcmobile.R.id.accountNumberTextView;
				final TextView accountNumberTextView = (TextView) view.findViewById(ca.mellevel.garnerel.mypcmobile.R.id.accountNumberTextView);
				if (accountNumberTextView != null) {
					missingId = ca.mellevel.garnerel.mypcmobile.R.id.bankDescriptionAccessibilityView;
					final View bankDescriptionAccessibilityView = view.findViewById(ca.mellevel.garnerel.mypcmobile.R.id.bankDescriptionAccessibilityView);
					if (bankDescriptionAccessibilityView != null) {
						missingId = ca.mellevel.garnerel.mypcmobile.R.id.bankDescriptionTextView;
						final TextView bankDescriptionTextView = (TextView) view.findViewById(ca.mellevel.garnerel.mypcmobile.R.id.bankDescriptionTextView);
						if (bankDescriptionTextView != null) {
							missingId = ca.mellevel.garnerel.mypcmobile.R.id.bankInfoTitleTextView;
							final TextView bankInfoTitleTextView = (TextView) view.findViewById(ca.mellevel.garnerel.mypcmobile.R.id.bankInfoTitleTextView);
							if (bankInfoTitleTextView != null) {
								missingId = ca.mellevel.garnerel.mypcmobile.R.id.chequeImageView;
								final ImageView chequeImageView = (ImageView) view.findViewById(ca.mellevel.garnerel.mypcmobile.R.id.chequeImageView);
								if (chequeImageView != null) {
									missingId = ca.mellevel.garnerel.mypcmobile.R.id.chequeSubtitleTextView;
									final TextView chequeSubtitleTextView = (TextView) view.findViewById(ca.mellevel.garnerel.mypcmobile.R.id.chequeSubtitleTextView);
									if (chequeSubtitleTextView != null) {
										missingId = ca.mellevel.garnerel.mypcmobile.R.id.closeImageButton;
										final ImageView closeImageButton = (ImageView) view.findViewById(ca.mellevel.garnerel.mypcmobile.R.id.closeImageButton);
										if (closeImageButton != null) {
											missingId = ca.mellevel.garnerel.mypcmobile.R.id.leftGuideline;
											final Guideline leftGuideline = (Guideline) view.findViewById(ca.mellevel.garnerel.mypcmobile.R.id.leftGuideline);
											if (leftGuideline != null) {
												missingId = ca.mellevel.garnerel.mypcmobile.R.id.rightGuideline;
												final Guideline rightGuideline = (Guideline) view.findViewById(ca.mellevel.garnerel.mypcmobile.R.id.rightGuideline);
												if (rightGuideline != null) {
													// The root is cast to ConstraintLayout, so a layout
													// with a different root type throws
													// ClassCastException here. The root is passed twice
													// to the binding constructor.
													final ConstraintLayout rootLayout = (ConstraintLayout) view;
													missingId = ca.mellevel.garnerel.mypcmobile.R.id.transitGuideline;
													final Guideline transitGuideline = (Guideline) view.findViewById(ca.mellevel.garnerel.mypcmobile.R.id.transitGuideline);
													if (transitGuideline != null) {
														missingId = ca.mellevel.garnerel.mypcmobile.R.id.transitNumberTextView;
														final TextView transitNumberTextView = (TextView) view.findViewById(ca.mellevel.garnerel.mypcmobile.R.id.transitNumberTextView);
														if (transitNumberTextView != null) {
															missingId = ca.mellevel.garnerel.mypcmobile.R.id.transitRuleParagraphView;
															final BulletTextView transitRuleView = (BulletTextView) view.findViewById(ca.mellevel.garnerel.mypcmobile.R.id.transitRuleParagraphView);
															if (transitRuleView != null) {
																// This runs only when all thirteen child lookups
																// return non-null.
																final BulletInfoBinding viewBinding = new BulletInfoBinding(rootLayout, accountGuideline,
																		accountNumberRuleView, accountNumberTextView, bankDescriptionAccessibilityView,
																		bankDescriptionTextView, bankInfoTitleTextView, chequeImageView,
																		chequeSubtitleTextView, closeImageButton, leftGuideline, rightGuideline,
																		rootLayout, transitGuideline, transitNumberTextView, transitRuleView);
																Intrinsics.checkNotNullExpressionValue(viewBinding, "BottomsheetFragmentBankA\u2026flater, container, false)");
																return viewBinding;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName returns the id in the form "package:type/entry". For example, if
		// chequeImageView is absent, the message ends with that id's full resource name.
		final String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

}
