/*
 * Declares an empty abstract base class that the shared DemoPagePresenter singleton extends.
 */
package biz.welrodor.feature.senddemopage.internal.presentation;

public abstract class DemoPageBasePresenter {
}
