package ru.miritix.applovin;

@SuppressWarnings("ALL")
public final class R {

  public static final class color {

    public static final int black = 0x7f06003f;

    public static final int purple_200 = 0x7f06029e;

    public static final int purple_500 = 0x7f06029f;

    public static final int purple_700 = 0x7f0602a0;

    public static final int teal_200 = 0x7f0602ae;

    public static final int teal_700 = 0x7f0602af;

    public static final int white = 0x7f0602c4;

    private color() {}
  }

  public static final class drawable {

    public static final int ic_launcher_background = 0x7f080121;

    public static final int ic_launcher_foreground = 0x7f080122;

    private drawable() {}
  }

  public static final class mipmap {

    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_round = 0x7f0f0001;

    private mipmap() {}
  }

  public static final class string {

    public static final int app_name = 0x7f120058;

    private string() {}
  }

  public static final class style {

    public static final int Theme_AppLovin = 0x7f130259;

    private style() {}
  }

  private R() {}
}
