package biz.welrodor.feature.syrilix;

public final class R {
  private R() {
  }

  public static final class id {
    public static int appbar = 0x7f0b005e;

    public static int avatar_container = 0x7f0b0076;

    public static int border = 0x7f0b0083;

    public static int bottom_border = 0x7f0b0087;

    public static int contact = 0x7f0b00e3;

    public static int copy_icon = 0x7f0b00f3;

    public static int deleteButton = 0x7f0b010f;

    public static int delivered = 0x7f0b0114;

    public static int delivered_title = 0x7f0b0115;

    public static int error = 0x7f0b015c;

    public static int forward_button = 0x7f0b01b6;

    public static int page_count = 0x7f0b02dd;

    public static int preview = 0x7f0b02fe;

    public static int progress_bar = 0x7f0b0308;

    public static int share_button = 0x7f0b0373;

    public static int subtitle = 0x7f0b03ad;

    public static int title = 0x7f0b03e0;

    public static int toolbar = 0x7f0b03ec;
  }

  public static final class layout {
    public static int screen_inbound_fax = 0x7f0e00ec;
  }

  public static final class menu {
    public static int menu_received_fax = 0x7f100001;
  }
}
