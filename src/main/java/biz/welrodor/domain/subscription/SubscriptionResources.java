/*
 * Empty holder class whose private constructor prevents any instance from being created.
 */
package biz.welrodor.domain.subscription;

public final class SubscriptionResources {
    private SubscriptionResources() {}
}
