/*
 * Holds seven static a_2 values built from the confirmation UI singletons 1, 2, 3, 5, 7, 9 and 11,
 * while static blocks read singletons 4, 6, 8, 10 and 12. Java runs field initializers and static
 * blocks in source order, so the singletons are touched in ascending order from 1 to 12 when this
 * class initializes.
 */
package biz.welrodor.feature.senddemopage.internal.presentation.view;

public abstract class SendDemoPageConfirmationComposables {
    public static final androidx.compose.runtime.internal.a_2 confirmationLambda1 = new androidx.compose.runtime.internal.a_2(56048055, ComposableSingletons$SendDemoPageConfirmationUIKt$lambda_1$1.b, false);
    public static final androidx.compose.runtime.internal.a_2 confirmationLambda2 = new androidx.compose.runtime.internal.a_2(1219151193, ComposableSingletons$SendDemoPageConfirmationUIKt$lambda_2$1.b, false);
    public static final androidx.compose.runtime.internal.a_2 confirmationLambda3 = new androidx.compose.runtime.internal.a_2(-1416624235, ComposableSingletons$SendDemoPageConfirmationUIKt$lambda_3$1.b, false);

    // Reading the singletons initializes their classes in declaration order.
    static {
        int lambda4 = ComposableSingletons$SendDemoPageConfirmationUIKt$lambda_4$1.b;
    }

    /**
     * From here on, field numbers and singleton indices differ: confirmationLambda4 wraps
     * lambda_5, and each later field N wraps lambda_(2N-3).
     */
    public static final androidx.compose.runtime.internal.a_2 confirmationLambda4 = new androidx.compose.runtime.internal.a_2(1536784297, ComposableSingletons$SendDemoPageConfirmationUIKt$lambda_5$1.b, false);

    static {
        int lambda6 = ComposableSingletons$SendDemoPageConfirmationUIKt$lambda_6$1.b;
    }

    /**
     * Moving any field or block past another changes which singleton class loads first, because
     * source order is load order.
     */
    public static final androidx.compose.runtime.internal.a_2 confirmationLambda5 = new androidx.compose.runtime.internal.a_2(75325099, ComposableSingletons$SendDemoPageConfirmationUIKt$lambda_7$1.b, false);

    static {
        int lambda8 = ComposableSingletons$SendDemoPageConfirmationUIKt$lambda_8$1.b;
    }

    public static final androidx.compose.runtime.internal.a_2 confirmationLambda6 = new androidx.compose.runtime.internal.a_2(288106844, ComposableSingletons$SendDemoPageConfirmationUIKt$lambda_9$1.b, false);

    static {
        int lambda10 = ComposableSingletons$SendDemoPageConfirmationUIKt$lambda_10$1.b;
    }

    public static final androidx.compose.runtime.internal.a_2 confirmationLambda7 = new androidx.compose.runtime.internal.a_2(2105981224, ComposableSingletons$SendDemoPageConfirmationUIKt$lambda_11$1.b, false);

    static {
        int lambda12 = ComposableSingletons$SendDemoPageConfirmationUIKt$lambda_12$1.b;
    }
}
