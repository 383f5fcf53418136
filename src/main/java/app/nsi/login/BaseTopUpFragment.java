package app.nsi.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.evtara.nmf.utils.LifecycleAwareLazy;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * DialogFragment base that builds its view binding lazily through a LifecycleAwareLazy tied to the
 * view lifecycle owner. onCreateView stores the lazy holder and reads it at once, so createBinding
 * runs inside onCreateView with that call's inflater, container and saved state. The root of the
 * resulting binding becomes the fragment's view. getBinding and getViewBinding both read the same
 * holder, so calling either before onCreateView fails the not-null check.
 */
public abstract class BaseTopUpFragment<T extends androidx.viewbinding.ViewBinding> extends DialogFragment {
    public LifecycleAwareLazy<T> bindingLazy;

    /**
     * Subclasses inflate or bind their layout here; the method is reached only through the lazy
     * initializer built in onCreateView, not called directly.
     */
    public abstract T createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    public final T getBinding() {
        LifecycleAwareLazy<T> lifecycleAwareLazy = this.bindingLazy;
        // Throws if onCreateView has not yet stored the holder.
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
                return BaseTopUpFragment.this.createBinding(layoutInflater, viewGroup, bundle);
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
}
