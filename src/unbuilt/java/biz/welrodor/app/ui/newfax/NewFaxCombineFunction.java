/*
 * Takes four values at once, casts them in order to FaxState, List, Boolean and Integer, and
 * returns what NewFaxPm.adaptOnCreate3 builds from them; whatever calls apply must supply the
 * values in exactly that order.
 */
package biz.welrodor.app.ui.newfax;

import io.reactivex.functions.Function4;

import java.util.List;

public final class NewFaxCombineFunction implements Function4 {
    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        faxstate.FaxState it = (faxstate.FaxState)obj;
        List recipients = (List)obj2;
        Boolean isLimitReached = (Boolean)obj3;
        Integer sendAttemptsCount = (Integer)obj4;
        return NewFaxPm.adaptOnCreate3(it, recipients, isLimitReached, sendAttemptsCount);
    }
}
