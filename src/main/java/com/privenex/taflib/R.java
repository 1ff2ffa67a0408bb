package com.privenex.taflib;

public final class R {
  /**
   * Each constant is a string resource ID in the Android form 0xPPTTEEEE: package byte 0x7f, type
   * byte 0x09, then a 16-bit entry index. Because these are compile-time constants, Java inlines
   * them into every caller, so any change here only takes effect after dependents are recompiled
   * against the same resource table.
   */
  public static final class string {
    public static final int abc_action_bar_home_description=0x7f090000;

    public static final int abc_action_bar_home_description_format=0x7f090001;

    public static final int abc_action_bar_home_subtitle_description_format=0x7f090002;

    public static final int abc_action_bar_up_description=0x7f090003;

    public static final int abc_action_menu_overflow_description=0x7f090004;

    public static final int abc_action_mode_done=0x7f090005;

    public static final int abc_activity_chooser_view_see_all=0x7f090006;

    public static final int abc_activitychooserview_choose_application=0x7f090007;

    public static final int abc_capital_off=0x7f090008;

    public static final int abc_capital_on=0x7f090009;

    /**
     * IDs do not follow declaration order. This run jumps from 0x7f090009 to 0x7f09006d, and the
     * next entry drops back to 0x7f09000a. Never compute one ID from another by offset or range.
     */
    public static final int abc_font_family_body_1_material=0x7f09006d;

    public static final int abc_font_family_body_2_material=0x7f09006e;

    public static final int abc_font_family_button_material=0x7f09006f;

    public static final int abc_font_family_caption_material=0x7f090070;

    public static final int abc_font_family_display_1_material=0x7f090071;

    public static final int abc_font_family_display_2_material=0x7f090072;

    public static final int abc_font_family_display_3_material=0x7f090073;

    public static final int abc_font_family_display_4_material=0x7f090074;

    public static final int abc_font_family_headline_material=0x7f090075;

    public static final int abc_font_family_menu_material=0x7f090076;

    public static final int abc_font_family_subhead_material=0x7f090077;

    public static final int abc_font_family_title_material=0x7f090078;

    public static final int abc_search_hint=0x7f09000a;

    public static final int abc_searchview_description_clear=0x7f09000b;

    public static final int abc_searchview_description_query=0x7f09000c;

    public static final int abc_searchview_description_search=0x7f09000d;

    public static final int abc_searchview_description_submit=0x7f09000e;

    public static final int abc_searchview_description_voice=0x7f09000f;

    public static final int abc_shareactionprovider_share_with=0x7f090010;

    public static final int abc_shareactionprovider_share_with_application=0x7f090011;

    public static final int abc_toolbar_collapse_description=0x7f090012;

    public static final int chooser_email_title=0x7f09001c;

    public static final int devApps_dialog_install=0x7f09001e;

    public static final int devApps_dialog_title=0x7f09001f;

    public static final int no=0x7f090029;

    /**
     * The value 0x7f0900a7 sits far above its neighbours, so entry indices are not grouped by name
     * prefix.
     */
    public static final int perm_=0x7f0900a7;

    public static final int pro_appstoreNeededMessage=0x7f090031;

    public static final int pro_failedPurchaseMessage=0x7f090032;

    public static final int pro_proFeatureDialogMsg=0x7f090033;

    public static final int pro_proFeatureDialogTitle=0x7f090034;

    public static final int pro_upgrade=0x7f090039;

    public static final int pro_upgradeAgainMessage=0x7f09003a;

    public static final int pro_upgradeMessage=0x7f09003b;

    public static final int search_menu_title=0x7f090013;

    public static final int status_bar_notification_info_overflow=0x7f090014;

    public static final int tafDialog_cancel=0x7f09003c;

    public static final int tafDialog_close=0x7f09003d;

    public static final int tafDialog_no=0x7f09003e;

    public static final int tafDialog_ok=0x7f09003f;

    public static final int tafDialog_yes=0x7f090040;

    public static final int taf_accessibility_disableServiceHere=0x7f090041;

    public static final int taf_accessibility_enableServiceHere=0x7f090042;

    public static final int tray__authority=0x7f0900a8;

    public static final int verb_close=0x7f090064;

    public static final int yes=0x7f090065;
  }
}
