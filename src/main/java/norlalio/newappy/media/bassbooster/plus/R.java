package norlalio.newappy.media.bassbooster.plus;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int bg_circle_arc_color=2130968715;

    public static final int bg_circle_center_normal=2130968716;

    public static final int bg_circle_center_un_touch=2130968717;

    public static final int bg_home_analog_rotation_ic=2130968718;

    public static final int bg_shape_color=2130968719;

    public static final int bg_tab_color=2130968720;

    public static final int centerColor=2130968794;

    public static final int contentTitle=2130968931;

    public static final int home_music_bg_color=2130969136;

    public static final int home_seek_bar_bg_color=2130969137;

    public static final int ic_home_spectrum_bg_left=2130969141;

    public static final int ic_home_spectrum_bg_right=2130969142;

    public static final int ic_home_spectrum_drawable_left=2130969143;

    public static final int ic_home_spectrum_drawable_left_moving=2130969144;

    public static final int ic_home_spectrum_drawable_right=2130969145;

    public static final int ic_home_spectrum_drawable_right_moving=2130969146;

    public static final int ic_top_bt_drawable_normal=2130969147;

    public static final int ic_top_bt_drawable_un_touch=2130969148;

    public static final int isLeftSide=2130969178;

    public static final int leftIcon=2130969294;

    public static final int main_bg_color=2130969320;

    public static final int rightIcon=2130969499;

    public static final int ringColor=2130969500;

    public static final int ringWidth=2130969501;

    public static final int seekbar_un_check_line_color=2130969516;

    public static final int showSitch=2130969539;

    public static final int subtitle=2130969590;

    public static final int volume_home_bg_select=2130969785;

    public static final int volume_home_bg_un_select=2130969786;
  }

  public static final class color {
    private color() {}

    public static final int bg_tab_color=2131099708;
    public static final int black=2131099710;
    public static final int circle_arc_theme_01_color=2131099728;
    public static final int circle_arc_theme_02_color=2131099729;
    public static final int colorPrimary=2131099738;
    public static final int colorPrimaryVariant=2131099740;
    public static final int color_setting_line_bg=2131099748;
    public static final int customize_add_color=2131099760;
    public static final int customize_border_color=2131099761;
    public static final int customize_dialog_init_color=2131099762;
    public static final int dialog_eq_bg=2131099805;
    public static final int home_music_bg_color=2131099818;
    public static final int main_bg_color=2131100138;
    public static final int page_bg_01_color=2131100301;
    public static final int page_bg_02_color=2131100302;
    public static final int purple_200=2131100316;
    public static final int purple_500=2131100317;
    public static final int purple_700=2131100318;
    public static final int seek_bar_center_line_dark=2131100327;
    public static final int seek_bar_center_line_normal=2131100328;
    public static final int seek_bar_left_line_dark=2131100329;
    public static final int seek_bar_left_line_normal=2131100330;
    public static final int seek_bar_text_color_dark=2131100331;
    public static final int seek_bar_text_color_normal=2131100332;
    public static final int seekbar_un_check_line_color=2131100333;
    public static final int statusColor=2131100342;
    public static final int teal_200=2131100349;
    public static final int teal_700=2131100350;
    public static final int textColorPrimary=2131100354;
    public static final int theme_text_color_edit=2131100356;
    public static final int white=2131100414;
  }

  public static final class dimen {
    private dimen() {}

    public static final int bass_boost_margin_top=2131165364;
    public static final int commonMargin=2131165375;
    public static final int commonMarginL=2131165376;
    public static final int commonMarginS=2131165377;
    public static final int commonMarginXL=2131165378;
    public static final int commonMarginXS=2131165379;
    public static final int marquee_border_bottom_screen_max=2131165616;
    public static final int marquee_border_speed_max=2131165617;
    public static final int marquee_border_top_screen_max=2131165618;
    public static final int marquee_border_width_max=2131165619;
    public static final int marquee_bottom_height_hole_max=2131165620;
    public static final int marquee_bottom_radius_notch_max=2131165621;
    public static final int marquee_bottom_radius_water_drop_max=2131165622;
    public static final int marquee_bottom_width_notch_max=2131165623;
    public static final int marquee_height_notch_max=2131165624;
    public static final int marquee_height_water_drop_max=2131165625;
    public static final int marquee_size_hole_max=2131165626;
    public static final int marquee_top_radius_notch_max=2131165627;
    public static final int marquee_top_radius_water_drop_max=2131165628;
    public static final int marquee_top_width_notch_max=2131165629;
    public static final int marquee_width_hole_max=2131165630;
    public static final int marquee_width_water_drop_max=2131165631;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_bottom_bg=2131230945;
    public static final int bg_bottom_sheet_bt=2131230946;
    public static final int bg_bottom_sheet_dark_bt=2131230947;
    public static final int bg_button_dark=2131230948;
    public static final int bg_button_normal=2131230949;
    public static final int bg_circle_point=2131230950;
    public static final int bg_circle_small_ball=2131230951;
    public static final int bg_customize_color_bt=2131230952;
    public static final int bg_eq_select=2131230953;
    public static final int bg_home=2131230956;
    public static final int bg_home_volume_seek_bar=2131230957;
    public static final int bg_item_eq_normal=2131230958;
    public static final int bg_item_eq_select=2131230959;
    public static final int bg_list_scroll_bg=2131230960;
    public static final int bg_loudness_bt_normal=2131230961;
    public static final int bg_loudness_bt_select=2131230962;
    public static final int bg_loudness_selector=2131230963;
    public static final int bg_marquee_seek_bar=2131230964;
    public static final int bg_marquee_setting=2131230965;
    public static final int bg_notify_bt=2131230967;
    public static final int bg_permission_layout=2131230968;
    public static final int bg_selector_sign_in_switch=2131230976;
    public static final int bg_tab_equalizer_selector=2131230977;
    public static final int bg_tab_find_selector=2131230978;
    public static final int bg_tab_home_selector=2131230979;
    public static final int bg_tab_setting_selector=2131230980;
    public static final int bg_theme_01_circle_center_normal=2131230982;
    public static final int bg_theme_01_circle_center_un_touch=2131230983;
    public static final int bg_theme_01_home_analog_rotation=2131230984;
    public static final int bg_theme_01_home_voice_option=2131230985;
    public static final int bg_theme_01_main_bg=2131230986;
    public static final int bg_theme_01_seek_bt_normal=2131230987;
    public static final int bg_theme_01_seek_bt_un_touch=2131230988;
    public static final int bg_theme_01_spectrum_left_dark=2131230989;
    public static final int bg_theme_01_spectrum_left_moving=2131230990;
    public static final int bg_theme_01_spectrum_right_dark=2131230991;
    public static final int bg_theme_01_spectrum_right_moving=2131230992;
    public static final int bg_theme_01_voice_select=2131230993;
    public static final int bg_theme_01_voice_un_select=2131230994;
    public static final int bg_theme_02_bg=2131230995;
    public static final int bg_theme_02_circle_center_normal=2131230996;
    public static final int bg_theme_02_circle_center_un_touch=2131230997;
    public static final int bg_theme_02_home_analog_rotation=2131230998;
    public static final int bg_theme_02_home_voice_option=2131230999;
    public static final int bg_theme_02_main_bg=2131231000;
    public static final int bg_theme_02_seek_bt_normal=2131231001;
    public static final int bg_theme_02_seek_bt_un_touch=2131231002;
    public static final int bg_theme_02_voice_select=2131231003;
    public static final int bg_theme_02_voice_un_select=2131231004;
    public static final int ic_ad=2131231044;
    public static final int ic_arrow_left=2131231047;
    public static final int ic_arrow_right=2131231048;
    public static final int ic_bt_pro=2131231051;
    public static final int ic_bt_pro_1=2131231052;
    public static final int ic_circle_bt_dark=2131231055;
    public static final int ic_circle_bt_normal=2131231056;
    public static final int ic_customize_color_add=2131231059;
    public static final int ic_dbooster_icon=2131231060;
    public static final int ic_dbooster_logo=2131231061;
    public static final int ic_delete_color=2131231062;
    public static final int ic_eq_acoustic=2131231064;
    public static final int ic_eq_bass_boost=2131231065;
    public static final int ic_eq_classical=2131231066;
    public static final int ic_eq_custom=2131231067;
    public static final int ic_eq_dance=2131231068;
    public static final int ic_eq_deep=2131231069;
    public static final int ic_eq_electronic=2131231070;
    public static final int ic_eq_flat=2131231071;
    public static final int ic_eq_folk=2131231072;
    public static final int ic_eq_hiphop=2131231073;
    public static final int ic_eq_jazz=2131231074;
    public static final int ic_eq_latin=2131231075;
    public static final int ic_eq_lhall=2131231076;
    public static final int ic_eq_lroom=2131231077;
    public static final int ic_eq_metal=2131231078;
    public static final int ic_eq_mhall=2131231079;
    public static final int ic_eq_normal=2131231080;
    public static final int ic_eq_piano=2131231081;
    public static final int ic_eq_plate=2131231082;
    public static final int ic_eq_pop=2131231083;
    public static final int ic_eq_rnb=2131231084;
    public static final int ic_eq_rock=2131231085;
    public static final int ic_eq_sroom=2131231086;
    public static final int ic_eq_treble_boost=2131231087;
    public static final int ic_eq_vocal_booster=2131231088;
    public static final int ic_expand=2131231089;
    public static final int ic_home_seek_ball=2131231092;
    public static final int ic_launcher_background=2131231098;
    public static final int ic_launcher_foreground=2131231099;
    public static final int ic_mareen_seekbar_ball=2131231105;
    public static final int ic_marquee_logo=2131231106;
    public static final int ic_marquee_select=2131231107;
    public static final int ic_marquee_select_add=2131231108;
    public static final int ic_marquee_select_top=2131231109;
    public static final int ic_more_app=2131231110;
    public static final int ic_more_expand=2131231111;
    public static final int ic_more_normal=2131231112;
    public static final int ic_more_right=2131231113;
    public static final int ic_music_default=2131231118;
    public static final int ic_net_error=2131231119;
    public static final int ic_notification_small_alpha=2131231120;
    public static final int ic_notify_close=2131231121;
    public static final int ic_notify_open=2131231122;
    public static final int ic_notify_small=2131231123;
    public static final int ic_notify_small_alpha=2131231124;
    public static final int ic_player_next=2131231125;
    public static final int ic_player_pause=2131231126;
    public static final int ic_player_previous=2131231127;
    public static final int ic_player_start=2131231128;
    public static final int ic_pro=2131231129;
    public static final int ic_pro_banenr_shake=2131231130;
    public static final int ic_pro_banner_marquee=2131231131;
    public static final int ic_pro_banner_more=2131231132;
    public static final int ic_pro_banner_remove_ad=2131231133;
    public static final int ic_pro_banner_time_off=2131231134;
    public static final int ic_pro_bg=2131231135;
    public static final int ic_screen_bangs_select=2131231148;
    public static final int ic_screen_bangs_unselect=2131231149;
    public static final int ic_screen_full_select=2131231150;
    public static final int ic_screen_full_unselect=2131231151;
    public static final int ic_screen_hole_oval_select=2131231152;
    public static final int ic_screen_hole_oval_unselect=2131231153;
    public static final int ic_screen_hole_select=2131231154;
    public static final int ic_screen_hole_unselect=2131231155;
    public static final int ic_screen_water_drop_select=2131231156;
    public static final int ic_screen_water_drop_unselect=2131231157;
    public static final int ic_seek_bt_dark=2131231158;
    public static final int ic_seek_bt_normal=2131231159;
    public static final int ic_seek_popup=2131231160;
    public static final int ic_setting_feedback=2131231161;
    public static final int ic_setting_marquee=2131231162;
    public static final int ic_setting_no_ad=2131231163;
    public static final int ic_setting_privacy=2131231164;
    public static final int ic_setting_pro_bg=2131231165;
    public static final int ic_setting_pro_logo=2131231166;
    public static final int ic_setting_share=2131231167;
    public static final int ic_setting_theme=2131231168;
    public static final int ic_setting_visualize=2131231169;
    public static final int ic_shape_position_bg=2131231170;
    public static final int ic_skin_logo=2131231171;
    public static final int ic_small_notify=2131231172;
    public static final int ic_splash_bg=2131231173;
    public static final int ic_tab_edit=2131231177;
    public static final int ic_tab_equalizer_normal=2131231178;
    public static final int ic_tab_equalizer_select=2131231179;
    public static final int ic_tab_find_normal=2131231180;
    public static final int ic_tab_find_select=2131231181;
    public static final int ic_tab_home_normal=2131231182;
    public static final int ic_tab_home_select=2131231183;
    public static final int ic_tab_setting_normal=2131231184;
    public static final int ic_tab_setting_select=2131231185;
    public static final int ic_volume_mute=2131231187;
    public static final int ic_volume_normal=2131231188;
    public static final int selector_button_normal=2131231242;
    public static final int selector_item_eq_select=2131231244;
    public static final int selector_screen_bangs=2131231247;
    public static final int selector_screen_full=2131231248;
    public static final int selector_screen_hole=2131231249;
    public static final int selector_screen_hole_oval=2131231250;
    public static final int selector_screen_water_drop=2131231251;
    public static final int shape_add_color=2131231253;
    public static final int shape_color_picker_alpha_view=2131231254;
    public static final int shape_permission_dot=2131231262;
    public static final int shape_permission_dot_selected=2131231263;
    public static final int shape_task_center_switch_off=2131231264;
    public static final int shape_task_center_switch_on=2131231265;
    public static final int shape_task_center_switch_thumb=2131231266;
    public static final int spinner_raow_selector=2131231268;
  }

  public static final class id {
    private id() {}

    public static final int SplashIcon=2131361808;
    public static final int adEmptyIcon=2131361872;
    public static final int adEmptyLogo=2131361873;
    public static final int app_icon=2131361943;
    public static final int app_name=2131361945;
    public static final int back=2131361969;
    public static final int bangsBottomRadius=2131361970;
    public static final int bangsBottomWidth=2131361971;
    public static final int bangsHeight=2131361972;
    public static final int bangsTopRadius=2131361973;
    public static final int bangsTopWidth=2131361974;
    public static final int bassBoostTitle=2131361981;
    public static final int bassBoostTitleLayout=2131361982;
    public static final int bass_boost_view=2131361983;
    public static final int boundarySettingBottomRadius=2131361993;
    public static final int boundarySettingLayout=2131361994;
    public static final int boundarySettingSpeed=2131361995;
    public static final int boundarySettingTopRadius=2131361996;
    public static final int boundarySettingWidth=2131361997;
    public static final int btn_retry=2131362007;
    public static final int centerTitle=2131362020;
    public static final int click_left=2131362038;
    public static final int click_right=2131362039;
    public static final int click_tag=2131362040;
    public static final int colorTitle=2131362049;
    public static final int container_indicator=2131362054;
    public static final int customizeColorRv=2131362065;
    public static final int customizeSave=2131362066;
    public static final int dialogColorBrightnessSlide=2131362084;
    public static final int dialogColorCancel=2131362085;
    public static final int dialogColorCardView=2131362086;
    public static final int dialogColorCircleView=2131362087;
    public static final int dialogColorConfirm=2131362088;
    public static final int dialogColorPickerView=2131362089;
    public static final int dialog_RV=2131362090;
    public static final int dialog_content=2131362092;
    public static final int dialog_first_bt=2131362093;
    public static final int dialog_player_iv=2131362094;
    public static final int dialog_player_title=2131362095;
    public static final int dialog_second_bt=2131362096;
    public static final int dialog_title=2131362097;
    public static final int dialog_top_iv=2131362098;
    public static final int eqRv=2131362130;
    public static final int equalizer_layout=2131362131;
    public static final int exit_ad_layout=2131362136;
    public static final int holTitle=2131362183;
    public static final int holeCircleShape=2131362184;
    public static final int holeLocation=2131362185;
    public static final int holeOvalShape=2131362186;
    public static final int holeSettingHeight=2131362187;
    public static final int holeSettingHeightTitle=2131362188;
    public static final int holeSettingSeekBarLL=2131362189;
    public static final int holeSettingSize=2131362190;
    public static final int holeSettingSizeTitle=2131362191;
    public static final int holeSettingWidth=2131362192;
    public static final int holeSettingWidthTitle=2131362193;
    public static final int home_analogView=2131362196;
    public static final int home_equalizer_operate_layout=2131362197;
    public static final int home_equalizer_switch=2131362198;
    public static final int home_equalizer_title=2131362199;
    public static final int home_equalizer_type=2131362200;
    public static final int home_equalizer_type_layout=2131362201;
    public static final int home_equalizer_view=2131362202;
    public static final int home_increase=2131362203;
    public static final int home_music_space=2131362204;
    public static final int home_recyclerview=2131362205;
    public static final int home_scrollView=2131362206;
    public static final int home_seek_bar=2131362207;
    public static final int home_seek_layout=2131362208;
    public static final int home_volume_view=2131362209;
    public static final int itemColorAdd=2131362237;
    public static final int itemColorCircleView=2131362238;
    public static final int itemColorDelete=2131362239;
    public static final int itemEqSelectCheck=2131362240;
    public static final int itemEqSelectIv=2131362241;
    public static final int itemEqSelectTv=2131362242;
    public static final int itemProIv=2131362243;
    public static final int itemProTitle=2131362244;
    public static final int itemThemeIv=2131362245;
    public static final int item_content=2131362246;
    public static final int item_left_icon=2131362247;
    public static final int item_permission_image=2131362248;
    public static final int item_permission_red=2131362249;
    public static final int item_permission_subTitle=2131362250;
    public static final int item_permission_title=2131362251;
    public static final int item_right_icon=2131362259;
    public static final int item_right_layout=2131362260;
    public static final int item_subtitle=2131362261;
    public static final int ledView=2131362268;
    public static final int ledViewGroupLeft=2131362269;
    public static final int ledViewGroupRight=2131362270;
    public static final int ledViewLeft=2131362271;
    public static final int ledViewLeftQuiet=2131362272;
    public static final int ledViewRight=2131362273;
    public static final int ledViewRightQuiet=2131362274;
    public static final int leftIcon=2131362276;
    public static final int ll_loading=2131362291;
    public static final int ll_net_error=2131362292;
    public static final int mainMarquee=2131362301;
    public static final int mainPro=2131362302;
    public static final int mainSkin=2131362303;
    public static final int main_music_fragment=2131362304;
    public static final int main_music_image=2131362305;
    public static final int main_music_next=2131362306;
    public static final int main_music_operate_layout=2131362307;
    public static final int main_music_pause=2131362308;
    public static final int main_music_previous=2131362309;
    public static final int main_music_title=2131362310;
    public static final int main_tab_layout=2131362311;
    public static final int main_view_pager=2131362312;
    public static final int marqueeColorCheckIc=2131362313;
    public static final int marqueeColorIv=2131362314;
    public static final int marqueeColorSelectLayout=2131362315;
    public static final int marqueeColorTopIc=2131362316;
    public static final int marqueeLightAddView=2131362317;
    public static final int marqueeLightView=2131362318;
    public static final int marqueeMusicDanceBt=2131362319;
    public static final int marqueeMusicDanceLayout=2131362320;
    public static final int marqueeRv=2131362321;
    public static final int marqueeSettingLedView=2131362322;
    public static final int marqueeView=2131362323;
    public static final int notifyTopLayout=2131362414;
    public static final int notify_bt=2131362415;
    public static final int notify_layout=2131362416;
    public static final int notify_line=2131362417;
    public static final int notify_logo_iv=2131362418;
    public static final int notify_sound_max=2131362419;
    public static final int notify_sound_mute=2131362420;
    public static final int notify_sound_second=2131362421;
    public static final int notify_sound_setting=2131362422;
    public static final int notify_sound_three=2131362423;
    public static final int notify_volume_Enhance=2131362424;
    public static final int popupWindowDelete=2131362446;
    public static final int popupWindowEdit=2131362447;
    public static final int positionOperateView=2131362449;
    public static final int proBannerViewPager=2131362452;
    public static final int recyclerView=2131362471;
    public static final int reverbTitle=2131362472;
    public static final int reverbTitleLayout=2131362473;
    public static final int reverb_view=2131362474;
    public static final int right=2131362481;
    public static final int rootView=2131362485;
    public static final int sc=2131362493;
    public static final int screenBangs=2131362496;
    public static final int screenBangsSettingLayout=2131362497;
    public static final int screenFull=2131362498;
    public static final int screenHole=2131362499;
    public static final int screenHoleSettingLayout=2131362500;
    public static final int screenShapeTitle=2131362501;
    public static final int screenWaterDrop=2131362502;
    public static final int screenWaterDropSettingLayout=2131362503;
    public static final int seekbar=2131362519;
    public static final int settingOverLay=2131362523;
    public static final int settingView=2131362524;
    public static final int setting_feedback=2131362525;
    public static final int setting_line=2131362526;
    public static final int setting_marquee=2131362527;
    public static final int setting_more_app=2131362528;
    public static final int setting_no_ad=2131362529;
    public static final int setting_permission_title=2131362530;
    public static final int setting_permission_vp=2131362531;
    public static final int setting_privacy=2131362532;
    public static final int setting_pro_logo=2131362533;
    public static final int setting_pro_title=2131362534;
    public static final int setting_shake=2131362535;
    public static final int setting_share_app=2131362536;
    public static final int setting_theme=2131362537;
    public static final int setting_timed_off=2131362538;
    public static final int setting_top_pro=2131362539;
    public static final int setting_visualize=2131362540;
    public static final int shapeSettingLayout=2131362541;
    public static final int simpleVisualizeLeft=2131362552;
    public static final int simpleVisualizeRight=2131362553;
    public static final int splashLogo=2131362570;
    public static final int splashProgressBar=2131362571;
    public static final int splashTopBg=2131362572;
    public static final int switchBt=2131362598;
    public static final int tab_iv=2131362600;
    public static final int themeBanner=2131362636;
    public static final int themeBtLayout=2131362637;
    public static final int themeColorEditRv=2131362638;
    public static final int themeSwitch=2131362639;
    public static final int themeTitle=2131362640;
    public static final int titleLayout=2131362649;
    public static final int toolbar=2131362652;
    public static final int toolbarLayout=2131362653;
    public static final int topTitle=2131362656;
    public static final int tv=2131362945;
    public static final int tv_close=2131362947;
    public static final int tv_duration=2131362949;
    public static final int vsb=2131362977;
    public static final int waterDropBottomRadius=2131362978;
    public static final int waterDropHeight=2131362979;
    public static final int waterDropTopRadius=2131362980;
    public static final int waterDropWidth=2131362981;
    public static final int wbv=2131362988;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_ad_empty=2131558428;
    public static final int activity_customize_color=2131558430;
    public static final int activity_eq_select=2131558431;
    public static final int activity_guide_pro=2131558433;
    public static final int activity_main=2131558434;
    public static final int activity_marquee_setting=2131558436;
    public static final int activity_splash=2131558442;
    public static final int activity_theme_color_edit=2131558443;
    public static final int activity_theme_manager=2131558444;
    public static final int activity_web=2131558445;
    public static final int dialog_bottom_choose_player=2131558483;
    public static final int dialog_bottom_sheet=2131558484;
    public static final int dialog_color_picker_layout=2131558486;
    public static final int dialog_eq=2131558488;
    public static final int dialog_exit_choose_layout=2131558489;
    public static final int dialog_list_layout=2131558490;
    public static final int dialog_shake_cut_song=2131558491;
    public static final int equalizer_fragment_layout=2131558493;
    public static final int find_fragment=2131558494;
    public static final int home_fragment=2131558496;
    public static final int item_app_list_layout=2131558497;
    public static final int item_customize_color_layout=2131558498;
    public static final int item_eq_select_layout=2131558499;
    public static final int item_guide_pro_banner_layout=2131558500;
    public static final int item_loudness_layout=2131558501;
    public static final int item_marquee_color_select_add_layout=2131558502;
    public static final int item_marquee_color_select_layout=2131558503;
    public static final int item_marquee_list_color_select_add_layout=2131558504;
    public static final int item_theme_select_layout=2131558507;
    public static final int layout_eq_item=2131558510;
    public static final int layout_guide_pro_banner=2131558512;
    public static final int layout_item_permission=2131558513;
    public static final int layout_loading=2131558515;
    public static final int layout_marquee_boundary_setting=2131558518;
    public static final int layout_marquee_color_select=2131558519;
    public static final int layout_marquee_title=2131558520;
    public static final int layout_net_error=2131558526;
    public static final int layout_notify_toolbar=2131558528;
    public static final int layout_screen_shape_setting=2131558536;
    public static final int layout_screen_shape_setting_bangs=2131558537;
    public static final int layout_screen_shape_setting_hole=2131558538;
    public static final int layout_screen_shape_setting_water_drop=2131558539;
    public static final int layout_setting_item_view=2131558540;
    public static final int layout_tab_equalizer=2131558541;
    public static final int layout_tab_find=2131558542;
    public static final int layout_tab_main=2131558543;
    public static final int layout_tab_setting=2131558544;
    public static final int layout_text1=2131558545;
    public static final int layout_theme_color_pup_window=2131558546;
    public static final int layout_title_normal=2131558547;
    public static final int layout_toolbar=2131558548;
    public static final int music_control_fragment=2131558617;
    public static final int setting_fragment=2131558636;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher=2131689472;
    public static final int ic_launcher_background=2131689473;
    public static final int ic_launcher_foreground=2131689474;
    public static final int ic_launcher_round=2131689475;
  }

  public static final class string {
    private string() {}

    public static final int access_fail_title=2131886108;
    public static final int add_two_more_colors=2131886115;
    public static final int allow=2131886173;
    public static final int app_name=2131886178;
    public static final int battery_optimization=2131886188;
    public static final int bottom_radius=2131886189;
    public static final int bottom_width=2131886191;
    public static final int boundary_setting=2131886193;
    public static final int buy_pro=2131886199;
    public static final int cancel=2131886203;
    public static final int choose_music_app_title=2131886213;
    public static final int choose_music_describe=2131886214;
    public static final int choose_you_player=2131886215;
    public static final int click_open_music_player=2131886218;
    public static final int click_try_again=2131886219;
    public static final int com_google_firebase_crashlytics_mapping_file_id=2131886222;
    public static final int confirm=2131886243;
    public static final int customize_border_color=2131886254;
    public static final int customize_edge_light=2131886255;
    public static final int default_web_client_id=2131886258;
    public static final int delete=2131886259;
    public static final int dialog_allow_notification_content1=2131886261;
    public static final int dialog_allow_notification_content2=2131886262;
    public static final int dialog_allow_notification_title=2131886263;
    public static final int dialog_avoid_battery_optimization_discribe=2131886264;
    public static final int display_edge_lighting_on=2131886273;
    public static final int dont_show_me_again=2131886274;
    public static final int edge_lighting=2131886275;
    public static final int edit_string=2131886276;
    public static final int email=2131886277;
    public static final int eq_acoustic=2131886282;
    public static final int eq_bass_boost=2131886283;
    public static final int eq_classical=2131886284;
    public static final int eq_custom=2131886285;
    public static final int eq_dance=2131886286;
    public static final int eq_deep=2131886287;
    public static final int eq_electronic=2131886288;
    public static final int eq_flat=2131886289;
    public static final int eq_folk=2131886290;
    public static final int eq_head_phone=2131886291;
    public static final int eq_hiphop=2131886292;
    public static final int eq_jazz=2131886293;
    public static final int eq_latin=2131886294;
    public static final int eq_lhall=2131886295;
    public static final int eq_loud=2131886296;
    public static final int eq_lounge=2131886297;
    public static final int eq_lroom=2131886298;
    public static final int eq_medium_room=2131886299;
    public static final int eq_metal=2131886300;
    public static final int eq_mhall=2131886301;
    public static final int eq_normal=2131886302;
    public static final int eq_piano=2131886303;
    public static final int eq_plate=2131886304;
    public static final int eq_pop=2131886305;
    public static final int eq_rnb=2131886306;
    public static final int eq_rock=2131886307;
    public static final int eq_sroom=2131886308;
    public static final int eq_treble_boost=2131886309;
    public static final int eq_virtualizer=2131886310;
    public static final int eq_vocal_booster=2131886311;
    public static final int equalizer=2131886312;
    public static final int feedback=2131886328;
    public static final int find_conflict=2131886342;
    public static final int floating_window_permissions=2131886345;
    public static final int floating_window_permissions_desc=2131886346;
    public static final int gcm_defaultSenderId=2131886351;
    public static final int google_api_key=2131886352;
    public static final int google_app_id=2131886353;
    public static final int google_crash_reporting_api_key=2131886354;
    public static final int google_storage_bucket=2131886355;
    public static final int height=2131886358;
    public static final int hole_setting=2131886362;
    public static final int install=2131886374;
    public static final int location=2131886404;
    public static final int loudness_error_tips=2131886407;
    public static final int max=2131886444;
    public static final int more_app=2131886447;
    public static final int music_dance=2131886487;
    public static final int music_spectrum=2131886491;
    public static final int music_spectrum_desc=2131886492;
    public static final int notification_check_content=2131886508;
    public static final int notification_check_setting=2131886509;
    public static final int notification_check_title=2131886510;
    public static final int notification_error_ssl_cert_invalid=2131886511;
    public static final int notify_volumeEnhance=2131886513;
    public static final int other=2131886527;
    public static final int permission=2131886535;
    public static final int please_open_equalizer_switch=2131886549;
    public static final int privacy_policy=2131886556;
    public static final int project_id=2131886566;
    public static final int read_app_list=2131886576;
    public static final int restart_app=2131886585;
    public static final int save=2131886599;
    public static final int screenShape=2131886601;
    public static final int screen_bottom=2131886602;
    public static final int screen_top=2131886603;
    public static final int setting=2131886615;
    public static final int setting_avoid_battery_optimization_discribe=2131886616;
    public static final int setting_notification_describe=2131886617;
    public static final int setting_remove_ad=2131886618;
    public static final int share_app_content=2131886627;
    public static final int share_app_to_friends=2131886629;
    public static final int size_setting=2131886633;
    public static final int sound_mute=2131886642;
    public static final int speed=2131886643;
    public static final int splash_name=2131886644;
    public static final int start_record_audio=2131886646;
    public static final int start_record_audio_desc=2131886647;
    public static final int switch_theme=2131886666;
    public static final int system_volume_mute_tips=2131886667;
    public static final int theme_skin=2131886671;
    public static final int tips=2131886680;
    public static final int topRadius=2131886682;
    public static final int top_width=2131886683;
    public static final int try_again_exit=2131886687;
    public static final int unknown=2131886830;
    public static final int upgrade_pro_discribe=2131886838;
    public static final int using=2131886842;
    public static final int volume_max_warming_content=2131886855;
    public static final int warming=2131886856;
    public static final int width=2131886857;
  }

  public static final class style {
    private style() {}

    public static final int AppThemeOverlay_Dialog=2131951666;

    public static final int AppThemeOverlay_Dialog_Alert=2131951667;

    public static final int BottomSheetDialog=2131951931;

    public static final int bottomSheetStyleWrapper=2131952743;

    public static final int roundedCornerChooseAppStyle=2131952769;

    public static final int roundedCornerSplashStyle=2131952773;

    public static final int RoundedCornerStyle=2131951977;

    public static final int RoundedCornerStyle_12=2131951978;

    public static final int Theme_Speaker=2131952290;

    public static final int theme_one=2131952779;

    public static final int theme_two=2131952780;
  }

  public static final class styleable {
    private styleable() {}


    public static final int[] AnalogRotationView = {
      2130968718
    };

    public static final int AnalogRotationView_bg_home_analog_rotation_ic = 0;

    public static final int[] CircleRotationView = {
      2130968715, 2130968716, 2130968717
    };

    public static final int CircleRotationView_bg_circle_arc_color = 0;

    public static final int CircleRotationView_bg_circle_center_normal = 1;

    public static final int CircleRotationView_bg_circle_center_un_touch = 2;

    public static final int[] ColorCircleView = {
      2130968794, 2130969500, 2130969501
    };

    public static final int ColorCircleView_centerColor = 0;

    public static final int ColorCircleView_ringColor = 1;

    public static final int ColorCircleView_ringWidth = 2;

    public static final int[] LedVisualizeView = {
      2130969141, 2130969142, 2130969143, 2130969144,
      2130969145, 2130969146, 2130969178
    };

    public static final int LedVisualizeView_ic_home_spectrum_bg_left = 0;

    public static final int LedVisualizeView_ic_home_spectrum_bg_right = 1;

    public static final int LedVisualizeView_ic_home_spectrum_drawable_left = 2;

    public static final int LedVisualizeView_ic_home_spectrum_drawable_left_moving = 3;

    public static final int LedVisualizeView_ic_home_spectrum_drawable_right = 4;

    public static final int LedVisualizeView_ic_home_spectrum_drawable_right_moving = 5;

    public static final int LedVisualizeView_isLeftSide = 6;

    public static final int[] SeekBarView = {
      2130969147, 2130969148, 2130969516
    };

    public static final int SeekBarView_ic_top_bt_drawable_normal = 0;

    public static final int SeekBarView_ic_top_bt_drawable_un_touch = 1;

    public static final int SeekBarView_seekbar_un_check_line_color = 2;

    public static final int[] SettingItemView = {
      2130968931, 2130969294, 2130969499, 2130969539,
      2130969590
    };

    public static final int SettingItemView_contentTitle = 0;

    public static final int SettingItemView_leftIcon = 1;

    public static final int SettingItemView_rightIcon = 2;

    public static final int SettingItemView_showSitch = 3;

    public static final int SettingItemView_subtitle = 4;
  };
}
