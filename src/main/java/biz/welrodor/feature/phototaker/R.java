package biz.welrodor.feature.phototaker;

public final class R {
  private R() {
  }

  public static final class id {
    public static int btn_take_photo = 0x7f0b0096;

    public static int close_photo_taker = 0x7f0b00c2;

    public static int photo_taker_nav_graph = 0x7f0b02ef;

    public static int photo_taker_screen = 0x7f0b02f0;

    public static int rv_photo_list = 0x7f0b0338;

    public static int v_photo_preview = 0x7f0b040e;
  }

  public static final class layout {
    public static int screen_photo_taker = 0x7f0e00f1;
  }

  public static final class navigation {
    public static int photo_taker_nav_graph = 0x7f120002;
  }
}
