/*
 * Serves two roles through one stored reference. As a four-value combiner it casts that reference
 * to StateCombiner, and as a menu-click listener it casts it to NewFaxPm, so each instance works
 * in the role whose cast its argument passes and throws ClassCastException in the other.
 */
package biz.welrodor.app.ui.newfax;

import android.view.MenuItem;

import androidx.appcompat.widget.q1_2;

import combining.StateCombiner;

import io.reactivex.functions.Function4;

public final class NewFaxPmMenuFunction implements Function4, q1_2 {
    public final Object pm;

    public NewFaxPmMenuFunction(Object obj) {
        this.pm = obj;
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        StateCombiner combiner = (StateCombiner) this.pm;
        return NewFaxPm.adaptOnCreate17(combiner, obj, obj2, obj3, obj4);
    }

    @Override
    public boolean onMenuItemClick(MenuItem it) {
        NewFaxPm pm = (NewFaxPm) this.pm;
        return NewFaxScreen.handleMenuItemClick(pm, it);
    }
}
