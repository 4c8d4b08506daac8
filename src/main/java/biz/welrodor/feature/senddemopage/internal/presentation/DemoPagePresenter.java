/*
 * Provides one eagerly built, shared instance of the final presenter subclass.
 */
package biz.welrodor.feature.senddemopage.internal.presentation;

public final class DemoPagePresenter extends DemoPageBasePresenter {
    public static final DemoPagePresenter instance = new DemoPagePresenter();
}
