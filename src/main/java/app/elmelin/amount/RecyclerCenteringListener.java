package app.elmelin.amount;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.mellevel.garnerel.mypcmobile.elmelin.selectamount.view.ElmeLinAmountRecyclerView;

/**
 * This is a one-shot layout listener. position is the item index that gets centered once layout
 * has happened.
 */
public final class RecyclerCenteringListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final ViewTreeObserver observer;
	public final ElmeLinAmountRecyclerView recyclerView;
	public final int position;

	public RecyclerCenteringListener(ViewTreeObserver viewTreeObserver, ElmeLinAmountRecyclerView elmeLinAmountRecyclerView, int i) {
		this.observer = viewTreeObserver;
		this.recyclerView = elmeLinAmountRecyclerView;
		this.position = i;
	}

	// Takes the item width from the middle child once laid out, then centers the requested position.
	@Override
	public void onGlobalLayout() {
		// The listener removes itself first, so later layout passes do not center the list again.
		this.observer.removeOnGlobalLayoutListener(this);
		ElmeLinAmountRecyclerView recyclerView = this.recyclerView;
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		LinearLayoutManager linearLayoutManager = (LinearLayoutManager) (!(layoutManager instanceof LinearLayoutManager) ? null : layoutManager);
		// The middle index is half of the child count. For example, 5 gives 2. A layout manager that is not
		// linear gives -1.
		int middleIndex = linearLayoutManager != null ? linearLayoutManager.getChildCount() / 2 : -1;
		RecyclerView.LayoutManager layoutManager2 = this.recyclerView.getLayoutManager();
		View middleChild = layoutManager2 != null ? layoutManager2.getChildAt(middleIndex) : null;
		int width = middleChild != null ? middleChild.getWidth() : 0;
		ElmeLinAmountRecyclerView recyclerView2 = this.recyclerView;
		// A positive itemWidth is never overwritten. A missing middle child leaves a width of 0,
		// so a later pass can still set it.
		if (recyclerView.itemWidth <= 0) {
			recyclerView2.itemWidth = width;
		}

		this.recyclerView.centerItemAt(this.position);
	}
}
