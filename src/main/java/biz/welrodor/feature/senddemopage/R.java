package biz.welrodor.feature.senddemopage;

public final class R {
  private R() {
  }

  public static final class id {
    public static int close_demo_page_action = 0x7f0b00c1;

    public static int demoPageDialog = 0x7f0b0119;

    public static int demoPageSendingScreen = 0x7f0b011a;

    public static int demo_page_nav_graph = 0x7f0b011b;

    public static int sendDemoPageConfirmationScreen = 0x7f0b035e;

    public static int to_demo_confirmation_action = 0x7f0b03e5;

    public static int to_demo_sending_action = 0x7f0b03e7;
  }

  public static final class navigation {
    public static int demo_page_nav_graph = 0x7f120000;
  }
}
