package biz.welrodor.feature.phototaker.internal.presentation.view;

/**
 * Holds the screen's composable lambda as a shared static instance.
 */
public abstract class PhotoTakerComposables {
    /**
     * The key and the wrapped singleton are paired; changing either alters how the composer
     * identifies this lambda.
     */
    public static final androidx.compose.runtime.internal.a_2 photoTakerScreenLambda = new androidx.compose.runtime.internal.a_2(1655311671, ComposableSingletons$PhotoTakerScreenUIKt$lambda_1$1.b, false);

    static {
        // Reading the singleton initializes its class together with this one.
        int lambda2 = ComposableSingletons$PhotoTakerScreenUIKt$lambda_2$1.b;
    }
}
