/*
 * A RecyclerView adapter shows top-up amount options as radio rows and keeps a single selection
 * across them. Each option's fieldType picks one of three row layouts, and each holder's bind
 * fills the row and records where it sits. Binding an option already flagged as selected makes it
 * the adapter's selection and reports it to the ItemClickListener with userClick false. Tapping a
 * radio button goes through the holder's onClick to onOptionSelected, which clears the previous
 * selection, flags the new one and reports it with userClick true. selectedOption and
 * selectedHolder are the shared state that both binding and clicks update.
 */
package app.elmelin.amount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.elmelin.model.TopUpOption
import app.http.task.ClickTracer
import app.ui.binding.RadioChoiceBinding
import app.ui.binding.RadioPaymentItemBinding
import app.ui.binding.RadioSelectionBinding
import java.util.LinkedList

/**
 * The caller's list is kept as is, and the adapter flips the selected flags of its items in place.
 */
class ElmeLinAmountAdapter(
	context: Context,
	amountList: LinkedList<ElmeLinAmountOption>,
	itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	private val context = context
	private val amountList: LinkedList<ElmeLinAmountOption> = amountList
	private val itemClickListener: ItemClickListener = itemClickListener
	/**
	 * Holds the option currently flagged as selected, or null when no option is flagged.
	 */
	private var selectedOption: ElmeLinAmountOption?
	private var selectedHolder: AmountViewHolder<ElmeLinAmountOption>? = null

	init {
		// If several options start flagged, only the first is kept here, though later binds of
		// flagged rows overwrite it in applyMargins.
		selectedOption = amountList.firstOrNull { it.selected }
	}

	override fun getItemCount(): Int {
		return amountList.size
	}

	override fun getItemViewType(position: Int): Int {
		// fieldType doubles as the view type: LOW_BALANCE picks the low-balance layout,
		// BALANCE_DROP picks the balance-drop layout, and any other value picks the monthly
		// layout.
		return amountList[position].fieldType
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		when (viewType) {
			LOW_BALANCE_AUTO_TOP_UP_ITEM_TYPE -> {
				val view = LayoutInflater.from(parent.context).inflate(R.layout.item_auto_top_up_low_balance_amount_layout, parent, false)
				// The cast throws ClassCastException if the layout's root is not a
				// ConstraintLayout.
				val rootLayout = view as ConstraintLayout
				// missingId follows the lookup in progress, so the exception names the first view
				// not found. For example, if the radio button is found but the text view is not,
				// the text view's ID is reported.
				var missingId = R.id.lowBalanceElmeLinAmountRadioButton
				val radioButton = view.findViewById<RadioButton>(R.id.lowBalanceElmeLinAmountRadioButton)
				if (radioButton != null) {
					missingId = R.id.lowBalanceElmeLinAmountTextView
					val titleTextView = view.findViewById<TextView>(R.id.lowBalanceElmeLinAmountTextView)
					if (titleTextView != null) {
						return LowBalanceViewHolder(
							RadioChoiceBinding(rootLayout, rootLayout, radioButton, titleTextView)
						)
					}
				}
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
			}

			BALANCE_DROP_AUTO_TOP_UP_ITEM_TYPE -> {
				val view = LayoutInflater.from(parent.context).inflate(R.layout.item_auto_top_up_balance_drop_amount_layout, parent, false)
				val rootLayout = view as ConstraintLayout
				var missingId = R.id.balanceDropElmeLinAmountRadioButton
				val radioButton = view.findViewById<RadioButton>(R.id.balanceDropElmeLinAmountRadioButton)
				if (radioButton != null) {
					missingId = R.id.balanceDropElmeLinAmountTextView
					val titleTextView = view.findViewById<TextView>(R.id.balanceDropElmeLinAmountTextView)
					if (titleTextView != null) {
						return BalanceDropViewHolder(
							RadioSelectionBinding(rootLayout, rootLayout, radioButton, titleTextView)
						)
					}
				}
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
			}

			else -> {
				val view = LayoutInflater.from(parent.context).inflate(R.layout.item_auto_top_up_monthly_amount_layout, parent, false)
				val rootLayout = view as ConstraintLayout
				var missingId = R.id.monthlyElmeLinAmountRadioButton
				val radioButton = view.findViewById<RadioButton>(R.id.monthlyElmeLinAmountRadioButton)
				if (radioButton != null) {
					missingId = R.id.monthlyElmeLinAmountTextView
					val titleText = view.findViewById<TextView>(R.id.monthlyElmeLinAmountTextView)
					if (titleText != null) {
						return MonthlyViewHolder(
							RadioPaymentItemBinding(rootLayout, rootLayout, radioButton, titleText)
						)
					}
				}
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
			}
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// This unchecked cast holds because every holder built in onCreateViewHolder extends
		// AmountViewHolder.
		val viewHolder = holder as AmountViewHolder<ElmeLinAmountOption>
		// The holder is passed to itself so that applyMargins can record it as selectedHolder.
		viewHolder.bind(viewHolder, amountList[position], position)
	}

	private fun onOptionSelected(
		holder: AmountViewHolder<ElmeLinAmountOption>,
		optionRadioButton: View,
		currentOption: ElmeLinAmountOption?,
		titleTextView: TextView,
		contentLayout: ConstraintLayout
	) {
		val radioButton = optionRadioButton as RadioButton
		// The radio button jumps straight to its new checked look instead of animating.
		radioButton.jumpDrawablesToCurrentState()
		// Deselect the previously selected item and refresh its row
		val prevSelectedOption = selectedHolder
		// The previous row is refreshed by the position stored in its option, so that value must
		// match the item's index in amountList.
		if (prevSelectedOption != null && prevSelectedOption.option != null) {
			val position = prevSelectedOption.option!!.position
			prevSelectedOption.option!!.selected = false
			notifyItemChanged(position)
		}
		(selectedOption)?.selected = false
		currentOption?.selected = true
		selectedOption = currentOption
		// boundPosition comes from the last bind and feeds the "n of total" description.
		val position = holder.boundPosition
		if (currentOption != null) {
			contentLayout.contentDescription = getContentDescription(position, titleTextView)
			itemClickListener.onItemClick(optionRadioButton, currentOption, true)
			// The title turns white here only if the button still reports pressed at this point.
			if (radioButton.isPressed)
				titleTextView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
			// selectedHolder changes only when the holder had an option, which it gets on its
			// first bind.
			selectedHolder = holder
		}
	}

	fun getContentDescription(position: Int, titleTextView: TextView?): String {
		// The zero-based position becomes one-based. For example, position 2 in a list of 5 passes
		// 3 and 5, followed by the row's title text, which is null if no view is given.
		return context.getString(R.string.auto_top_up_step2_amount_content_description, position + 1, amountList.size, titleTextView?.text)
	}

	private fun applyMargins(
		holder: AmountViewHolder<ElmeLinAmountOption>,
		option: ElmeLinAmountOption,
		itemView: View,
		position: Int
	) {
		val resources = context.resources
		val xxMargin = resources.getDimensionPixelSize(R.dimen.padding_margin_double)
		val xMargin = resources.getDimensionPixelSize(R.dimen.padding_margin_half)
		val smallMargin = resources.getDimensionPixelSize(R.dimen.padding_margin_quarter)
		val layoutParam = itemView.layoutParams as ViewGroup.MarginLayoutParams

		// The first row gets the double margin at its start, the last row gets it at its end, and
		// other rows get half on both sides. In a list of 3, index 0 is double and half, index 1
		// is half and half, and index 2 is half and double. A one-item list takes only the first
		// branch.
		if (position == 0) {
			layoutParam.setMargins(xxMargin, smallMargin, xMargin, xMargin)
		} else if (position == amountList.size - 1) {
			layoutParam.setMargins(xMargin, smallMargin, xxMargin, xMargin)
		} else {
			layoutParam.setMargins(xMargin, smallMargin, xMargin, xMargin)
		}

		itemView.layoutParams = layoutParam

		// Every rebind of a flagged row makes it the selection again and notifies the listener
		// with userClick false, so the listener can be called again on scrolling.
		if (option.selected) {
			this.selectedOption = option
			this.selectedHolder = holder
			itemClickListener.onItemClick(itemView, option, false)
		}
	}

	private fun applySelectionColor(
		holder: AmountViewHolder<ElmeLinAmountOption>,
		option: ElmeLinAmountOption,
		position: Int,
		optionRadioButton: RadioButton,
		titleTextView: TextView
	) {
		// The position and option stored here are what onClick and onOptionSelected read later.
		holder.boundPosition = position
		holder.option = option
		// Only the radio button, not the whole row, answers taps.
		optionRadioButton.setOnClickListener(holder)
		val textColor = if (option.selected) {
			R.color.colorWhite
		} else {
			R.color.colorPrimaryDark
		}

		titleTextView.setTextColor(ContextCompat.getColor(context, textColor))
	}

	private fun bindRadioButton(optionRadioButton: RadioButton, option: ElmeLinAmountOption, position: Int) {
		optionRadioButton.isChecked = option.selected
		optionRadioButton.tag = position
	}

	private fun bindAmountText(
		titleTextView: TextView,
		contentLayout: ConstraintLayout,
		option: ElmeLinAmountOption,
		position: Int
	) {
		// The amount is formatted from its Int value.
		titleTextView.text = context.getString(R.string.auto_top_up_step2_amount, option.topUpOption.topUpAmount.toInt().toString())
		contentLayout.contentDescription = getContentDescription(position, titleTextView)
	}

	inner class MonthlyViewHolder(binding: RadioPaymentItemBinding) : AmountViewHolder<ElmeLinAmountOption>(binding.root) {
		private val binding: RadioPaymentItemBinding = binding
		/**
		 * applySelectionColor runs before applyMargins, so holder.option is set before the holder
		 * can become selectedHolder.
		 */
		override fun bind(holder: AmountViewHolder<ElmeLinAmountOption>, item: ElmeLinAmountOption, position: Int) {
			bindRadioButton(binding.radioButton, item, position)
			bindAmountText(binding.titleText, binding.contentLayout, item, position)
			applySelectionColor(holder, item, position, binding.radioButton, binding.titleText)
			applyMargins(holder, item, binding.root, position)
		}

		override fun onClick(v: View) {
			// finishButtonClick runs in finally, so tracing is closed even if selection handling
			// throws.
			ClickTracer.trackButtonClick(ClickTracer.EventType.Clicked, v)
			try {
				onOptionSelected(this, v, option, binding.titleText, binding.contentLayout)
			} finally {
				ClickTracer.finishButtonClick(ClickTracer.EventType.Clicked)
			}
		}
	}

	inner class LowBalanceViewHolder(binding: RadioChoiceBinding) : AmountViewHolder<ElmeLinAmountOption>(binding.rootView) {
		private val binding: RadioChoiceBinding = binding
		/**
		 * Fills a low-balance row through the same shared steps as the monthly holder.
		 */
		override fun bind(holder: AmountViewHolder<ElmeLinAmountOption>, item: ElmeLinAmountOption, position: Int) {
			bindRadioButton(binding.optionRadioButton, item, position)
			bindAmountText(binding.titleTextView, binding.contentLayout, item, position)
			applySelectionColor(holder, item, position, binding.optionRadioButton, binding.titleTextView)
			applyMargins(holder, item, binding.rootView, position)
		}

		/**
		 * Forwards the tap with this row's title and layout, inside the same tracing pair.
		 */
		override fun onClick(v: View) {
			ClickTracer.trackButtonClick(ClickTracer.EventType.Clicked, v)
			try {
				onOptionSelected(this, v, option, binding.titleTextView, binding.contentLayout)
			} finally {
				ClickTracer.finishButtonClick(ClickTracer.EventType.Clicked)
			}
		}
	}

	inner class BalanceDropViewHolder(binding: RadioSelectionBinding) : AmountViewHolder<ElmeLinAmountOption>(binding.rootView) {
		private val binding: RadioSelectionBinding = binding
		/**
		 * Fills a balance-drop row through the same shared steps.
		 */
		override fun bind(holder: AmountViewHolder<ElmeLinAmountOption>, item: ElmeLinAmountOption, position: Int) {
			bindRadioButton(binding.optionRadioButton, item, position)
			bindAmountText(binding.titleTextView, binding.contentLayout, item, position)
			applySelectionColor(holder, item, position, binding.optionRadioButton, binding.titleTextView)
			applyMargins(holder, item, binding.rootView, position)
		}

		/**
		 * Forwards the tap with this row's title and layout, inside the same tracing pair.
		 */
		override fun onClick(v: View) {
			ClickTracer.trackButtonClick(ClickTracer.EventType.Clicked, v)
			try {
				onOptionSelected(this, v, option, binding.titleTextView, binding.contentLayout)
			} finally {
				ClickTracer.finishButtonClick(ClickTracer.EventType.Clicked)
			}
		}
	}

	/**
	 * Each row holder is also its own radio button's click listener. Its option stays null until
	 * the first bind, and onOptionSelected accepts that null.
	 */
	abstract class AmountViewHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
		var boundPosition: Int = 0
		var option: ElmeLinAmountOption? = null

		abstract fun bind(holder: AmountViewHolder<ElmeLinAmountOption>, item: T, position: Int)
	}

	/**
	 * equals and hashCode include the mutable selected flag, so toggling selection changes an
	 * option's hash while it sits in a hash-based collection.
	 */
	class ElmeLinAmountOption(position: Int, fieldType: Int, selected: Boolean, topUpOption: TopUpOption) {
		var position: Int
		var fieldType: Int
		var selected: Boolean
		var topUpOption: TopUpOption

		init {
			this.position = position
			this.fieldType = fieldType
			this.selected = selected
			this.topUpOption = topUpOption
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ElmeLinAmountOption) return false
			return position == other.position && fieldType == other.fieldType && selected == other.selected && topUpOption == other.topUpOption
		}

		override fun hashCode(): Int {
			// The fields are folded together with the usual multiplier of 31, with selected
			// counted as 1 or 0.
			var result = position
			result = 31 * result + fieldType
			result = 31 * result + (if (selected) 1 else 0)
			result = 31 * result + topUpOption.hashCode()
			return result
		}

		override fun toString(): String {
			return "ElmeLinAmountOption(position=$position, fieldType=$fieldType, selected=$selected, topUpOption=$topUpOption)"
		}
	}

	interface ItemClickListener {
		/**
		 * userClick is true for a tap and false when binding reports a row that is already
		 * flagged.
		 */
		fun onItemClick(view: View, item: ElmeLinAmountOption, userClick: Boolean)
	}

	companion object {
		/**
		 * These values are matched against fieldType in onCreateViewHolder, and every other value
		 * falls back to the monthly layout.
		 */
		const val BALANCE_DROP_AUTO_TOP_UP_ITEM_TYPE: Int = 97
		const val LOW_BALANCE_AUTO_TOP_UP_ITEM_TYPE: Int = 98
	}
}
