package com.elrato.qrcodebar;

public final class R {
    private R() {
    }

    public static final class anim {

        public static int anim_click_buttons_main = 2130771980;

        public static int anim_other_buttons = 2130771981;

        public static int animation_buttons_create_main = 2130771982;

        public static int animation_buttons_scan_main = 2130771983;

        public static int animation_image_qr_created = 2130771984;

        public static int animation_textview_create_main = 2130771985;

        public static int animation_textview_scaan_main = 2130771986;

        public static int animation_wait_qr_created = 2130771987;

        private anim() {
        }
    }

    public static final class color {

        public static int bg_fl_result = 2131034145;

        public static int black = 2131034146;

        public static int blue_ciel = 2131034147;

        public static int blue_eys = 2131034148;

        public static int blue_good_transp = 2131034149;

        public static int blue_light = 2131034150;

        public static int gray_dark = 2131034222;

        public static int gray_light = 2131034223;

        public static int ic_launcher_background = 2131034226;

        public static int red = 2131034888;

        public static int teal = 2131034901;

        public static int white = 2131034904;

        public static int yellow = 2131034905;

        private color() {
        }
    }

    public static final class dimen {

        public static int WH_Main_btns = 2131099648;

        public static int WH_More_btn_main = 2131099649;

        public static int WH_btns_result = 2131099650;

        public static int cardview_elevation = 2131099736;

        public static int cornderRadiusScanQR = 2131099745;

        public static int cornderRadiusScanQRLand = 2131099746;

        public static int cornderRadiusbackground_one_item_list = 2131099747;

        public static int demin_100dp = 2131099749;

        public static int demin_10dp = 2131099750;

        public static int demin_20dp = 2131099751;

        public static int demin_30dp = 2131099752;

        public static int demin_40dp = 2131099753;

        public static int demin_50dp = 2131099754;

        public static int demin_5dp = 2131099755;

        public static int demin_60dp = 2131099756;

        public static int demin_80dp = 2131099757;

        public static int demin_8dp = 2131099758;

        public static int demin_90dp = 2131099759;

        public static int dimen_lottie_about_us = 2131099808;

        public static int dimen_text_tit_abo_us = 2131099809;

        public static int frameCornerSizeQrSCan = 2131099815;

        public static int frameCornerSizeQrSCanLand = 2131099816;

        public static int frameThickness = 2131099817;

        public static int frameThicknessLand = 2131099818;

        public static int frameVerticalBias = 2131099819;

        public static int frameVerticalBiasLand = 2131099820;

        public static int hei_wid_btn_saved = 2131099821;

        public static int height_width_lottie_wiat_to_create = 2131099822;

        public static int height_zoom_slider_land = 2131099823;

        public static int marginAll_btns_more = 2131100216;

        public static int marginBottom_all_btns_more = 2131100217;

        public static int marginRight_all_btns_more = 2131100218;

        public static int margin_10dp = 2131100219;

        public static int margin_15 = 2131100220;

        public static int margin_200dp = 2131100221;

        public static int margin_250dp = 2131100222;

        public static int margin_25dp = 2131100223;

        public static int padding_15dp = 2131100473;

        public static int padding_5dp = 2131100474;

        public static int percentageSizeFrameScanQR = 2131100475;

        public static int percentageSizeFrameScanQRLand = 2131100476;

        public static int size_et_for_crea_qr = 2131100477;

        public static int size_floating_btn_repeet_scanner = 2131100478;

        public static int size_icon_options_btns_capture = 2131100479;

        public static int size_iv_qr_created = 2131100480;

        public static int size_scrool_zoom = 2131100481;

        public static int size_tv_create_qr = 2131100482;

        public static int size_tv_save_qr = 2131100483;

        public static int text_size_btns_main = 2131100484;

        public static int text_size_result_qr = 2131100485;

        public static int tv_size_item_list = 2131100494;

        public static int tv_size_more_details = 2131100495;

        public static int width_of_stork_btn_main = 2131100496;

        private dimen() {
        }
    }

    public static final class drawable {

        public static int _icon_reply = 2131165225;

        public static int about_ic = 2131165305;

        public static int background_btn_saved = 2131165308;

        public static int background_btns_after_result = 2131165309;

        public static int background_btns_after_result_clicked = 2131165310;

        public static int background_btns_after_result_stable = 2131165311;

        public static int background_btns_saved_clicked = 2131165312;

        public static int background_btns_saved_stable = 2131165313;

        public static int background_btns_scanner = 2131165314;

        public static int background_btns_scanner_clickable = 2131165315;

        public static int background_btns_scanner_stable = 2131165316;

        public static int background_creat_activity = 2131165317;

        public static int background_creat_activity_night = 2131165318;

        public static int background_list_item_saved = 2131165319;

        public static int background_main_btns = 2131165320;

        public static int background_main_btns_clicked = 2131165321;

        public static int background_main_btns_more = 2131165322;

        public static int background_main_btns_more_clickable = 2131165323;

        public static int background_main_btns_more_stable = 2131165324;

        public static int background_main_btns_stable = 2131165325;

        public static int background_reply_scan_btn = 2131165326;

        public static int background_reply_scan_btn_clicked = 2131165327;

        public static int background_reply_scan_btn_stable = 2131165328;

        public static int browse_ic = 2131165329;

        public static int call_icon = 2131165338;

        public static int cancel_icon = 2131165339;

        public static int copy_ic = 2131165359;

        public static int cover_main = 2131165360;

        public static int five_stars_ic = 2131165366;

        public static int generate_your_code = 2131165367;

        public static int ic_generate = 2131165383;

        public static int ic_launcher_background = 2131165385;

        public static int ic_launcher_foreground = 2131165386;

        public static int icon_flash_off = 2131165395;

        public static int icon_flash_on = 2131165396;

        public static int icon_get_from_galery = 2131165397;

        public static int icon_return = 2131165398;

        public static int icon_saved_serachs = 2131165399;

        public static int icon_zoom = 2131165400;

        public static int iv_save_qr = 2131165401;

        public static int qr_code_scan = 2131165474;

        public static int search_icon = 2131165475;

        public static int share_ic = 2131165476;

        private drawable() {
        }
    }

    public static final class font {

        public static int describe_about_us = 2131230720;

        public static int eazy_chat = 2131230721;

        public static int font_main_act = 2131230722;

        public static int geranium = 2131230723;

        public static int title_about_us = 2131230724;

        private font() {
        }
    }

    public static final class id {

        public static int TIL_text_to_create_qr = 2131296268;

        public static int animation_view = 2131296337;

        public static int animation_view_about_us = 2131296338;

        public static int animation_wait_create = 2131296339;

        public static int btn_about_us = 2131296363;

        public static int btn_browse_result = 2131296364;

        public static int btn_cancel_operation = 2131296365;

        public static int btn_copy_result = 2131296366;

        public static int btn_five_star = 2131296367;

        public static int btn_flash = 2131296368;

        public static int btn_generate_main = 2131296369;

        public static int btn_generate_qr_code = 2131296370;

        public static int btn_get_from_gallery = 2131296371;

        public static int btn_go_to_call = 2131296372;

        public static int btn_restart_scanner = 2131296373;

        public static int btn_reverse_camera = 2131296374;

        public static int btn_save_qr_generated = 2131296375;

        public static int btn_saved_search = 2131296376;

        public static int btn_scan_main = 2131296377;

        public static int btn_search_result = 2131296378;

        public static int btn_share = 2131296379;

        public static int btn_share_result = 2131296380;

        public static int fl_option_capture_code = 2131296479;

        public static int fl_result = 2131296480;

        public static int iv_show_qr_created = 2131296518;

        public static int list_item_of_data_saved = 2131296532;

        public static int ll_button_scan_qr = 2131296533;

        public static int ll_cancel_operation = 2131296534;

        public static int ll_create_qr = 2131296535;

        public static int ll_other_buttons_main = 2131296536;

        public static int ll_save_or_cancel_qr = 2131296537;

        public static int ll_save_your_qr = 2131296538;

        public static int scanner_view = 2131296672;

        public static int te_text_create_qr = 2131296745;

        public static int tv_result_qr = 2131296780;

        public static int tv_tit_button = 2131296781;

        public static int tv_tit_button2 = 2131296782;

        public static int zoom_slider = 2131296807;

        private id() {
        }
    }

    public static final class layout {

        public static int about_us = 2131492892;

        public static int activity_main = 2131492893;

        public static int activity_qr_create = 2131492894;

        public static int activity_scan = 2131492895;

        public static int activity_splash = 2131492896;

        public static int list_data_serched_befor = 2131492915;

        public static int list_item_search_saved = 2131492916;

        private layout() {
        }
    }

    public static final class mipmap {

        public static int ic_launcher = 2131623936;

        public static int ic_launcher_background = 2131623937;

        public static int ic_launcher_foreground = 2131623938;

        public static int ic_launcher_round = 2131623939;

        private mipmap() {
        }
    }

    public static final class raw {

        public static int about_us = 2131755008;

        public static int splash_anim = 2131755009;

        public static int wait_create_anim = 2131755010;

        private raw() {
        }
    }

    public static final class string {

        public static int about_us = 2131820571;

        public static int allow_camera_manually_please = 2131820572;

        public static int app_name = 2131820574;

        public static int cancel = 2131820590;

        public static int clearAll = 2131820594;

        public static int confirmation_delete = 2131820614;

        public static int confirmation_delete_messege = 2131820615;

        public static int dev_email = 2131820617;

        public static int dev_name = 2131820618;

        public static int developer = 2131820619;

        public static int email = 2131820620;

        public static int enter_text_for_generate = 2131820621;

        public static int generate_qr = 2131820627;

        public static int generate_your_qr = 2131820628;

        public static int image_is_saved = 2131820631;

        public static int image_saved = 2131820632;

        public static int more_details_tit = 2131820681;

        public static int no_data_yet = 2131820744;

        public static int ok = 2131820745;

        public static int permission_is_granted = 2131820751;

        public static int permission_is_not_granted = 2131820752;

        public static int save_your_qr = 2131820753;

        public static int scan_qr = 2131820754;

        public static int send_to = 2131820759;

        public static int somthing_wrong = 2131820762;

        public static int text_copied = 2131820764;

        public static int text_link = 2131820765;

        public static int this_is_not_qr = 2131820766;

        public static int tit_saved_data = 2131820767;

        public static int you_should_allow_your_camera = 2131820768;

        private string() {
        }
    }

    public static final class style {

        public static int AlertDialogStyle = 2131886082;

        public static int Base_Theme_QrCodeBar = 2131886201;

        public static int MainActivity_Theme = 2131886372;

        public static int Slider_zoom = 2131886486;

        public static int Splash_Screen_Theme = 2131886487;

        public static int TextAppearance_App_Tooltip = 2131886488;

        public static int ThemeOverlay_App_Slider = 2131886713;

        public static int Theme_QrCodeBar = 2131886712;

        public static int Widget_App_Slider = 2131886828;

        public static int Widget_App_Tooltip = 2131886829;

        private style() {
        }
    }

    public static final class xml {

        public static int backup_rules = 2132017152;

        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
