package biz.welrodor.feature.inboundnumberselector.internal.presentation.view.selection;

import androidx.compose.runtime.internal.a_2;

/**
 * Composable lambdas of the selector screen, held as singletons.
 */
public abstract class SelectorScreenSingletons {
    /**
     * Only the first selector lambda is held here; its key must stay fixed for the same lambda.
     */
    public static final a_2 lambda1 = new a_2(867280115, ComposableSingletons$SelectorScreenUIKt$lambda_1$1.INSTANCE, false);

    static {
        // Reads the second lambda's value without keeping it.
        int stable = ComposableSingletons$SelectorScreenUIKt$lambda_2$1.stable;
    }
}
