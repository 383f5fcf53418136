package app.nsi.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.evtara.nmf.utils.LifecycleAwareLazy;


import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet dialog base that builds its view binding lazily through a LifecycleAwareLazy tied
 * to the view lifecycle owner. onCreateView stores the lazy holder and reads it at once, so
 * createBinding runs inside onCreateView with that call's arguments, and the binding's root
 * becomes the fragment's view. onDestroyView drops the holder, so getBinding and getViewBinding
 * work only between onCreateView and onDestroyView and fail the not-null check outside that span.
 */
public abstract class BindingFragment<T extends androidx.viewbinding.ViewBinding> extends BottomSheetDialogFragment {
    public LifecycleAwareLazy<T> bindingLazy;

    /**
     * Subclasses inflate or bind their layout here; the method is reached only through the lazy
     * initializer built in onCreateView.
     */
    public abstract T createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    public final T getBinding() {
        LifecycleAwareLazy<T> lifecycleAwareLazy = this.bindingLazy;
        // Throws before onCreateView and again after onDestroyView, when the holder is null.
        Intrinsics.checkNotNull(lifecycleAwareLazy);
        return (T) lifecycleAwareLazy.getValue();
    }

    /** The same binding, under the name other callers use. */
    public final T getViewBinding() {
        return getBinding();
    }

    @Override // DialogFragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        androidx.lifecycle.Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
        // Creates the binding on first access, bound to the view lifecycle
        final class BindingInitializer extends kotlin.jvm.internal.Lambda<T> implements kotlin.jvm.functions.Function0<T> {
            @Override
            public T invoke() {
                return BindingFragment.this.createBinding(layoutInflater, viewGroup, bundle);
            }

            public BindingInitializer() {
                super(0);
            }
        }
        this.bindingLazy = new LifecycleAwareLazy<>(lifecycle, new BindingInitializer());
        // Reading the binding forces the initializer to run now, so the view returned is the root
        // of the binding that getBinding will later hand out.
        return getBinding().getRoot();
    }

    @Override // DialogFragment, BottomSheetDialogFragment
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the superclass call, so every later getBinding fails until onCreateView
        // stores a new holder for the new view.
        this.bindingLazy = null;
    }
}
