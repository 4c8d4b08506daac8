/*
 * Adapts a Kotlin Function1 into an RxJava Function so it can be passed to operators such as map
 * and flatMap. Each instance carries an integer kind fixed at construction, and apply switches on
 * it to route the input and the stored function into one of many static mapping helpers on use
 * cases, interactors and presentation models. Kinds from 18 up, and any kind without its own case,
 * instead hand both to HashCodeUtil.checkedInvoke and cast the result to a type chosen by the
 * kind.
 */
package biz.welrodor.app.domain.usecase.presentation.primaryscreen;

import util.HashCodeUtil;

import biz.welrodor.app.interactors.account.AccountInfoInteractor;
import biz.welrodor.app.interactors.contacts.ContactsPermissionInteractor;
import biz.welrodor.app.interactors.document.NewFaxLimitsInteractorImpl;
import biz.welrodor.app.interactors.document.ResendInteractor;
import biz.welrodor.app.interactors.send_fax.FaxInfoInteractor;
import biz.welrodor.app.ui.main.MainPm;
import biz.welrodor.app.ui.main.PrimaryPm;

import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import result.FlowableResult;

import newfax.NewFaxResult;

// One Function type for many call sites; kind selects which mapping is applied.
public final class PrimaryScreenDispatchFunction implements Function {

    /**
     * Selects the branch in apply. It is final, so a given instance always takes the same path.
     * Values 0 to 25 each have a case, and any other value, negative ones included, falls to
     * default.
     */
    public final int kind;

    /**
     * The caller-supplied lambda; every branch receives it together with the input, and apply
     * itself never inspects it.
     */
    public final Function1 function;

    public PrimaryScreenDispatchFunction(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object input) {
        // Kinds 0 to 17 return whatever their named helper returns, as Object and without a cast,
        // so type checking is left to those helpers and to the operator that receives the value.
        switch (kind) {
            case 0:
                return GetEnabledPrimaryScreenTabsUseCase.mapEnabledTabs(this.function, input);
            case 1:
                return AccountInfoInteractor.mapAccountInfo(this.function, input);
            case 2:
                return AccountInfoInteractor.flatMapAccountInfo(this.function, input);
            case 3:
                return ContactsPermissionInteractor.mapPermission(this.function, input);
            case 4:
                return ContactsPermissionInteractor.flatMapPermission(this.function, input);
            case 5:
                return NewFaxLimitsInteractorImpl.mapLimits(this.function, input);
            case 6:
                return ResendInteractor.mapResendFax(this.function, input);
            case 7:
                return ResendInteractor.mapResendDocument(this.function, input);
            case 8:
                return ResendInteractor.mapResendPages(this.function, input);
            case 9:
                return ResendInteractor.mapResendRecipients(this.function, input);
            case 10:
                return ResendInteractor.mapResendCoverPage(this.function, input);
            case 11:
                return ResendInteractor.mapResendUpload(this.function, input);
            case 12:
                return ResendInteractor.mapResendSending(this.function, input);
            case 13:
                return ResendInteractor.mapResendResult(this.function, input);
            case 14:
                return FaxInfoInteractor.mapFaxInfo(this.function, input);
            case 15:
                return FaxInfoInteractor.flatMapFaxInfo(this.function, input);
            case 16:
                return MainPm.mapMainState(this.function, input);
            case 17:
                return PrimaryPm.mapPrimaryState(this.function, input);
            case 18:
                // The same function and input are passed along with two string arguments, and the
                // cast then fixes the result type, so a result of another type throws
                // ClassCastException here. For example, kind 19 expects a SingleSource and kind 22
                // a CompletableSource.
                return (NewFaxResult) HashCodeUtil.checkedInvoke(this.function, "$tmp0", input, "p0", input);
            case 19:
                return (SingleSource) HashCodeUtil.checkedInvoke(this.function, "$tmp0", input, "p0", input);
            case 20:
                return (SingleSource) HashCodeUtil.checkedInvoke(this.function, "$tmp0", input, "p0", input);
            case 21:
                return (SingleSource) HashCodeUtil.checkedInvoke(this.function, "$tmp0", input, "p0", input);
            case 22:
                return (CompletableSource) HashCodeUtil.checkedInvoke(this.function, "$tmp0", input, "p0", input);
            case 23:
                return (FlowableResult) HashCodeUtil.checkedInvoke(this.function, "$tmp0", input, "p0", input);
            case 24:
                return (FlowableResult) HashCodeUtil.checkedInvoke(this.function, "$tmp0", input, "p0", input);
            case 25:
                return (FlowableResult) HashCodeUtil.checkedInvoke(this.function, "$tmp0", input, "p0", input);
            default:
                // Shares its body with cases 23 to 25, so any kind above 25 or below 0 behaves
                // like a FlowableResult mapping.
                return (FlowableResult) HashCodeUtil.checkedInvoke(this.function, "$tmp0", input, "p0", input);
        }
    }
}
