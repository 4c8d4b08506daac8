/*
 * Empty holder class whose private constructor prevents any instance from being created.
 */
package biz.welrodor.domain.fax;

public final class FaxResources {
    private FaxResources() {}
}
