/*
 * Returns a new androidx.navigation a_2 built from close_demo_page_action on every call.
 */
package biz.welrodor.feature.senddemopage.api;

import biz.welrodor.feature.senddemopage.R;

public abstract class DemoPageNavigation {
    public static androidx.navigation.a_2 closeDemoPageAction() {
        return new androidx.navigation.a_2(R.id.close_demo_page_action);
    }
}
