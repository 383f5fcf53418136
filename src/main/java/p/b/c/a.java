/*
 * Declares an abstract base whose operations, under one-letter names, are mostly left for
 * subclasses to implement. A few have default bodies that return false, return null or do nothing.
 * It also nests margin layout params that carry a gravity value in field a, a deprecated abstract
 * class and a one-method callback interface.
 */
package p.b.c;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;

import app.compat.util.AttrIds;

@SuppressWarnings("ALL")
public abstract class a {

    public abstract void h(Configuration newConfig);

    public void i() {
    }


    public abstract void f();


    public abstract void t(CharSequence title);



    public boolean a() {
        return false;
    }




    public abstract boolean b();

    public abstract void c(boolean showHome);

    public abstract void m(boolean showHomeAsUp);

    public abstract int d();

    public abstract void p(int options);

    @SuppressWarnings("rawtypes")
    public abstract void n(boolean enabled);

    public abstract void q(int resId);

    public abstract void u(CharSequence subtitle);

    @SuppressWarnings("NullableProblems")
    public abstract Context e();

    public abstract void o(boolean enabled);

    public abstract void v(CharSequence title);

    public abstract boolean j(int keyCode, KeyEvent event);

    public abstract void w();

    /**
     * Like a(), the defaults for k, g and l return false and x returns null, so subclasses need
     * not implement them.
     */
    public boolean k(KeyEvent event) {
        return false;
    }

    public boolean g() {
        return false;
    }

    public androidx.appcompat.view.ActionMode x(androidx.appcompat.view.ActionMode.Callback callback) {
        return null;
    }

    public abstract void r(boolean showTitle);

    public abstract void s(boolean addOptionsButton);


    public boolean l() {
        return false;
    }





    @Deprecated
    public abstract static class c {
        @SuppressWarnings("unused")
        public abstract void a();
    }

    public static class a_2 extends ViewGroup.MarginLayoutParams {

        public int a = Gravity.NO_GRAVITY;

        public a_2(int width, int height) {
            super(width, height);
            // Of the four constructors, only this one always replaces the NO_GRAVITY default. The
            // attribute constructor falls back to NO_GRAVITY, and the LayoutParams one keeps it.
            a = Gravity.CENTER_VERTICAL | Gravity.START;
        }

        @SuppressWarnings("unused")
        public a_2(Context c, AttributeSet attrs) {
            super(c, attrs);

            // Index 0 of the attrs2 array is read as the gravity; if the attribute is unset it
            // stays NO_GRAVITY, and recycle returns the TypedArray for reuse.
            final TypedArray a = c.obtainStyledAttributes(attrs, AttrIds.Attrs2.attrs2);

            this.a = a.getInt(0, Gravity.NO_GRAVITY);
            a.recycle();
        }

        public a_2(a_2 copy) {
            super(copy);
            this.a = copy.a;
        }

        public a_2(ViewGroup.LayoutParams source) {
            // A plain LayoutParams source carries no gravity, so field a keeps its NO_GRAVITY
            // initializer.
            super(source);
        }

    }

    public interface b {
        void a(boolean visible);
    }

}
