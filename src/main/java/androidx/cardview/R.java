package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int cardBackgroundColor = 2130968682;

    public static final int cardCornerRadius = 2130968683;

    public static final int cardElevation = 2130968684;

    public static final int cardMaxElevation = 2130968685;

    public static final int cardPreventCornerOverlap = 2130968686;

    public static final int cardUseCompatPadding = 2130968687;

    public static final int cardViewStyle = 2130968688;

    public static final int contentPadding = 2130968757;

    public static final int contentPaddingBottom = 2130968758;

    public static final int contentPaddingLeft = 2130968759;

    public static final int contentPaddingRight = 2130968760;

    public static final int contentPaddingTop = 2130968761;

    private attr() {}
  }

  public static final class color {
    public static final int cardview_dark_background = 2131099692;

    public static final int cardview_light_background = 2131099693;

    public static final int cardview_shadow_end_color = 2131099694;

    public static final int cardview_shadow_start_color = 2131099695;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 2131165923;

    public static final int cardview_default_elevation = 2131165924;

    public static final int cardview_default_radius = 2131165925;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 2131820559;

    public static final int CardView = 2131820743;

    public static final int CardView_Dark = 2131820744;

    public static final int CardView_Light = 2131820745;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CardView;

    public static final int CardView_android_minHeight = 1;

    public static final int CardView_android_minWidth = 0;

    public static final int CardView_cardBackgroundColor = 2;

    public static final int CardView_cardCornerRadius = 3;

    public static final int CardView_cardElevation = 4;

    public static final int CardView_cardMaxElevation = 5;

    public static final int CardView_cardPreventCornerOverlap = 6;

    public static final int CardView_cardUseCompatPadding = 7;

    public static final int CardView_contentPadding = 8;

    public static final int CardView_contentPaddingBottom = 9;

    public static final int CardView_contentPaddingLeft = 10;

    public static final int CardView_contentPaddingRight = 11;

    public static final int CardView_contentPaddingTop = 12;

    private styleable() {}

    static {
      CardView = new int[] { 
          0x101013F, 0x1010140, 0x7F04006A, 0x7F04006B, 0x7F04006C, 0x7F04006D, 0x7F04006E, 0x7F04006F,
          0x7F0400B5, 0x7F0400B6, 0x7F0400B7, 0x7F0400B8, 0x7F0400B9
      };
    }
  }
}
