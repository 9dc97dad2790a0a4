package com.almero.app.vegaappsetupwizard;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int confirm_button_text_color=0x7f040004;
        public static final int confirm_button_text_disable_color=0x7f040005;
        public static final int subtitle_color=0x7f040002;
        public static final int subtitle_divider_color=0x7f040003;
        public static final int title_color=0x7f040000;
        public static final int title_divider_color=0x7f040001;
    }
    public static final class dimen {
        public static final int agreement_button_text_size=0x7f050003;
        public static final int confirm_button_text_size=0x7f050002;
        public static final int subtitle_size=0x7f050001;
        public static final int title_size=0x7f050000;
    }
    public static final class drawable {
        public static final int btn_default_disabled_focused_holo_dark=0x7f020000;
        public static final int btn_default_disabled_holo_dark=0x7f020001;
        public static final int btn_default_focused_holo_dark=0x7f020002;
        public static final int btn_default_normal_holo_dark=0x7f020003;
        public static final int btn_default_pressed_holo_dark=0x7f020004;
        public static final int btn_disabled_dark=0x7f020005;
        public static final int btn_divider_default_normal_holo_dark=0x7f020006;
        public static final int btn_focused_dark=0x7f020007;
        public static final int btn_normal_dark=0x7f020008;
        public static final int btn_pressed_dark=0x7f020009;
        public static final int calculator=0x7f02000a;
        public static final int cloudlive=0x7f02000b;
        public static final int confirm_button_diable_selector=0x7f02000c;
        public static final int confirm_button_selector=0x7f02000d;
        public static final int dialog_confirm_button_selector=0x7f02000e;
        public static final int dialog_confirm_button_seletor=0x7f02000f;
        public static final int dmb=0x7f020010;
        public static final int emanual=0x7f020011;
        public static final int ic_launcher=0x7f020012;
        public static final int memo=0x7f020013;
        public static final int pt_popup_btn_divider_dark=0x7f020014;
        public static final int shocking_deal=0x7f020015;
        public static final int skydic=0x7f020016;
        public static final int skyservice=0x7f020017;
        public static final int thinkfree=0x7f020018;
        public static final int todo=0x7f020019;
        public static final int videoeditor=0x7f02001a;
        public static final int xml_border=0x7f02001b;
    }
    public static final class id {
        public static final int agree_scroll_view=0x7f080000;
        public static final int agreement_check_box=0x7f08000f;
        public static final int agreement_show_btn=0x7f080010;
        public static final int empty_view=0x7f08000a;
        public static final int main_view=0x7f08000b;
        public static final int network_noti_info=0x7f080006;
        public static final int network_noti_info_confirm_btn=0x7f080008;
        public static final int network_noti_info_divider=0x7f080004;
        public static final int network_noti_info_negative_btn=0x7f080003;
        public static final int network_noti_info_positive_btn=0x7f080005;
        public static final int network_noti_info_wifi_btn=0x7f080007;
        public static final int next_btn=0x7f080014;
        public static final int personal_agree_info=0x7f080002;
        public static final int skip_btn=0x7f080013;
        public static final int skt_vas_app_check_box=0x7f080017;
        public static final int skt_vas_app_image=0x7f080015;
        public static final int skt_vas_app_name=0x7f080016;
        public static final int use_agree_info=0x7f080001;
        public static final int vega_app_Top_view=0x7f08000c;
        public static final int vega_app_bottom_view=0x7f080012;
        public static final int vega_app_list_view=0x7f080011;
        public static final int vega_app_root=0x7f080009;
        public static final int vega_app_top_view_title=0x7f08000d;
        public static final int vega_app_top_view_title_detail=0x7f08000e;
    }
    public static final class layout {
        public static final int agreement_dialog_layout=0x7f030000;
        public static final int network_dialog_layout=0x7f030001;
        public static final int vega_app_layout=0x7f030002;
        public static final int vega_app_list_item=0x7f030003;
    }
    public static final class string {
        public static final int agreement=0x7f060010;
        public static final int agreement_checkbox_button=0x7f06000a;
        public static final int agreement_checkbox_title=0x7f060009;
        public static final int agreement_dialog_button_agree=0x7f06000f;
        public static final int agreement_dialog_button_cancel=0x7f06000e;
        public static final int agreement_dialog_personal_agree=0x7f06000d;
        public static final int agreement_dialog_service_agree=0x7f06000c;
        public static final int agreement_dialog_title=0x7f06000b;
        public static final int agreement_failed=0x7f060011;
        public static final int agreement_need_check=0x7f060012;
        public static final int alert_dialog_confirm_btn_text=0x7f060007;
        public static final int alert_dialog_negative_btn_text=0x7f06001e;
        public static final int alert_dialog_positive_btn_text=0x7f06001f;
        public static final int alert_dialog_wifi_btn_text=0x7f060008;
        public static final int app_name=0x7f060000;
        public static final int calc=0x7f060018;
        public static final int cloudlive=0x7f06001d;
        public static final int data_network_confirm_noti=0x7f060005;
        public static final int dmb=0x7f06001b;
        public static final int emanual=0x7f060015;
        public static final int just_wait=0x7f060013;
        public static final int main_title=0x7f060001;
        public static final int main_title_detail=0x7f060002;
        public static final int memo=0x7f060014;
        public static final int network_noti=0x7f060006;
        public static final int next_btn=0x7f060004;
        public static final int skip_btn=0x7f060003;
        public static final int skydic=0x7f060019;
        public static final int skyservice=0x7f06001a;
        public static final int thinkfree=0x7f060017;
        public static final int todo=0x7f060016;
        public static final int videoeditor=0x7f06001c;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
        public static final int NotificationText=0x7f070002;
        public static final int NotificationTitle=0x7f070003;
        public static final int Theme_Translucent=0x7f070001;
    }
}
