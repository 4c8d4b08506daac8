package biz.welrodor.feature.inboundnumberselector;

public final class R {

    private R() {
    }

    public static final class layout {

        public static int screen_number_selector = 2131558640;
    }

    public static final class id {

        public static int compose_view = 2131362005;
    }
}
