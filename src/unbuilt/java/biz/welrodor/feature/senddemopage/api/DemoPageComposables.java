/*
 * Exposes two static a_2 values made from the sending screen's first two singletons and touches
 * singletons three to five while this class initializes.
 */
package biz.welrodor.feature.senddemopage.api;

public abstract class DemoPageComposables {
    public static final androidx.compose.runtime.internal.a_2 sendingScreenLambda1 = new androidx.compose.runtime.internal.a_2(834515086, ComposableSingletons$DemoPageSendingScreenKt$lambda_1$1.b, false);
    public static final androidx.compose.runtime.internal.a_2 sendingScreenLambda2 = new androidx.compose.runtime.internal.a_2(-1310744016, ComposableSingletons$DemoPageSendingScreenKt$lambda_2$1.b, false);

    static {
        // Reading the singletons initializes their classes together with this one.
        int lambda3 = ComposableSingletons$DemoPageSendingScreenKt$lambda_3$1.b;
        // Field initializers run before this block, so singletons 1 and 2 are read before 3, 4 and
        // 5.
        int lambda4 = ComposableSingletons$DemoPageSendingScreenKt$lambda_4$1.b;
        int lambda5 = ComposableSingletons$DemoPageSendingScreenKt$lambda_5$1.b;
    }
}
