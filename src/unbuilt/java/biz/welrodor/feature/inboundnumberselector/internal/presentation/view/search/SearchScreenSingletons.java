package biz.welrodor.feature.inboundnumberselector.internal.presentation.view.search;

import androidx.compose.runtime.internal.a_2;

/**
 * Composable lambdas of the search screen, held as singletons.
 */
public abstract class SearchScreenSingletons {
    /**
     * Each wrapper pairs a fixed key with its lambda; the key must stay unchanged for the same
     * lambda.
     */
    public static final a_2 lambda1 = new a_2(-2074136389, ComposableSingletons$SearchScreenUIKt$lambda_1$1.INSTANCE, false);
    /**
     * Second search screen lambda, with its own distinct key.
     */
    public static final a_2 lambda2 = new a_2(87388510, ComposableSingletons$SearchScreenUIKt$lambda_2$1.INSTANCE, false);

    static {
        // Reads the third lambda's value without keeping it.
        int stable = ComposableSingletons$SearchScreenUIKt$lambda_3$1.stable;
    }
}
