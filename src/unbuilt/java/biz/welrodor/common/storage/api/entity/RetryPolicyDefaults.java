/*
 * Exposes one shared Function1 instance as the default retry rule.
 */
package biz.welrodor.common.storage.api.entity;

import kotlin.jvm.functions.Function1;

public abstract class RetryPolicyDefaults {
    public static final Function1 defaultRetryRule = RetryPolicyKt$defaultRetryRule$1.b;
}
