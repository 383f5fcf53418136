package app.nsi.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.evtara.nmf.utils.LifecycleAwareLazy;

import p.k.b.m0;

import q.c.a.a.i.d;

import r.o.c.i;

/**
 * Fragment whose binding is created lazily in q0 and released in s0. Subclasses supply
 * createBinding.
 */
public abstract class BindingFragment<T extends p.w.a> extends d {
    public LifecycleAwareLazy<T> binding;

    public abstract T createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    /**
     * The binding field is null before q0 runs and after s0 runs.
     */
    public final T getBinding() {
        LifecycleAwareLazy<T> lifecycleAwareLazy = this.binding;
        i.c(lifecycleAwareLazy);
        return (T) lifecycleAwareLazy.getValue();
    }

    @Override // p.k.b.c
    public View q0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        i.e(layoutInflater, "inflater");
        p.m.i viewLifecycleOwner = b0();
        i.d(viewLifecycleOwner, "viewLifecycleOwner");
        p.m.e lifecycle = ((m0) viewLifecycleOwner).e();
        // Creates the binding on first access, bound to the view lifecycle
        final class BindingInitializer extends r.o.c.j implements r.o.b.a<T> {
            @Override
            public T invoke() {
                return BindingFragment.this.createBinding(layoutInflater, viewGroup, bundle);
            }

            public BindingInitializer() {
                super(0);
            }
        }
        // A new lazy is made on each view creation, bound to that view's lifecycle.
        this.binding = new LifecycleAwareLazy<>(lifecycle, new BindingInitializer());
        // Forces the binding to be created now, during view creation.
        return getBinding().f();
    }

    @Override // p.k.b.c, q.c.a.a.i.d
    public void s0() {
        super.s0();
        // Cleared after super.s0 so this fragment holds no binding once its view is gone.
        this.binding = null;
    }
}
