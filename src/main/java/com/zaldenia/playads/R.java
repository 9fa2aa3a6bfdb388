package com.zaldenia.playads;

public final class R {
    public static final class anim {
        public static final int al_alpha_sine=0x7f040000;
        public static final int al_arrow_mirror=0x7f040001;
        public static final int al_fade_in=0x7f040002;
        public static final int al_fade_out=0x7f040003;
        public static final int al_slide_next_in=0x7f040004;
        public static final int al_slide_next_out=0x7f040005;
        public static final int al_slide_prev_in=0x7f040006;
        public static final int al_slide_prev_out=0x7f040007;
    }
    public static final class color {
        public static final int al_background=0x7f060006;
        public static final int al_btn_green_end=0x7f060009;
        public static final int al_btn_grey=0x7f06000a;
        public static final int al_game_list_new_ribbon_bg=0x7f06000b;
        public static final int al_global_black=0x7f060002;
        public static final int al_global_dark_grey=0x7f060005;
        public static final int al_global_light_grey=0x7f060003;
        public static final int al_global_orange=0x7f060000;
        public static final int al_global_white=0x7f060001;
        public static final int al_global_white_transparent=0x7f060004;
        public static final int al_shadow_dark=0x7f060008;
        public static final int al_shadow_normal=0x7f060007;
        public static final int al_slots_button_color=0x7f06000c;
        public static final int al_slots_text_color=0x7f06000d;
    }
    public static final class dimen {
        public static final int al_game_row_download_margin=0x7f070012;
        public static final int al_game_row_height=0x7f07000c;
        public static final int al_game_row_image_margin_horizontal=0x7f07000f;
        public static final int al_game_row_image_margin_vertical=0x7f07000e;
        public static final int al_game_row_image_side=0x7f07000d;
        public static final int al_game_row_name_margin=0x7f070010;
        public static final int al_game_row_price_margin=0x7f070011;
        public static final int al_memory_cell_size=0x7f07000b;
        public static final int al_scratch_screen_hole_radius=0x7f07000a;
        public static final int al_slot_machine_button_bottom_margin=0x7f070009;
        public static final int al_slot_machine_button_height=0x7f070008;
        public static final int al_slot_machine_button_width=0x7f070007;
        public static final int al_slot_machine_icon_size=0x7f070005;
        public static final int al_slot_machine_icon_spacing=0x7f070006;
        public static final int al_slot_machine_side_margin=0x7f070001;
        public static final int al_slot_machine_title_width=0x7f070002;
        public static final int al_slot_machine_top_margin=0x7f070000;
        public static final int al_slot_machine_wheel_spacing=0x7f070004;
        public static final int al_slot_machine_wheels_top_margin=0x7f070003;
    }
    public static final class drawable {
        public static final int al_arrow_right=0x7f02000c;
        public static final int al_btn_close=0x7f02000d;
        public static final int al_bulb=0x7f02000e;
        public static final int al_bulb_off=0x7f02000f;
        public static final int al_bulb_on=0x7f020010;
        public static final int al_daily_footer=0x7f020011;
        public static final int al_daily_info_button=0x7f020012;
        public static final int al_dark_grey_box=0x7f020013;
        public static final int al_free_label_shape=0x7f020014;
        public static final int al_game_name_shape=0x7f020015;
        public static final int al_large_light_grey_box=0x7f020016;
        public static final int al_light_grey_box=0x7f020017;
        public static final int al_memory_backgrnd=0x7f020018;
        public static final int al_play_store_icon_small=0x7f020019;
        public static final int al_shape_tag=0x7f02001a;
        public static final int al_slot_bckg_tile=0x7f02001b;
        public static final int al_slot_machine_background=0x7f02001c;
        public static final int al_slots_banana=0x7f02001d;
        public static final int al_slots_button_shape=0x7f02001e;
        public static final int al_slots_cherry=0x7f02001f;
        public static final int al_slots_frame=0x7f020020;
        public static final int al_slots_seven=0x7f020021;
        public static final int al_slots_status_shape=0x7f020022;
        public static final int al_wheel_bg=0x7f020023;
        public static final int al_wheel_val=0x7f020024;
        public static final int versioning_indicator=0x7f020098;
        public static final int versioning_indicator_stretch=0x7f020099;
    }
    public static final class id {
        public static final int ImageView1=0x7f0a0055;
        public static final int al_memory_cell_cover=0x7f0a004c;
        public static final int al_memory_center_icon=0x7f0a0036;
        public static final int al_memory_center_text=0x7f0a0037;
        public static final int al_memory_flipper=0x7f0a0049;
        public static final int al_memory_game_grid=0x7f0a0035;
        public static final int al_memory_image_back=0x7f0a004b;
        public static final int al_memory_image_front=0x7f0a004a;
        public static final int al_slide_flipper=0x7f0a0039;
        public static final int btn_close=0x7f0a0034;
        public static final int btn_spin=0x7f0a0047;
        public static final int btn_version=0x7f0a0054;
        public static final int cover_gallery=0x7f0a002d;
        public static final int daily_free_label=0x7f0a005c;
        public static final int daily_game_image=0x7f0a0056;
        public static final int daily_info_bot=0x7f0a005a;
        public static final int daily_info_box=0x7f0a0060;
        public static final int daily_info_top=0x7f0a0059;
        public static final int daily_name=0x7f0a005b;
        public static final int daily_price=0x7f0a005e;
        public static final int daily_showinfo_btn=0x7f0a005f;
        public static final int daily_store_btn=0x7f0a0057;
        public static final int daily_tag=0x7f0a005d;
        public static final int download_btn=0x7f0a002e;
        public static final int game_list_header=0x7f0a002f;
        public static final int game_list_header_image=0x7f0a0030;
        public static final int game_title=0x7f0a002c;
        public static final int list=0x7f0a0031;
        public static final int presents_background=0x7f0a0032;
        public static final int row_game_download=0x7f0a0051;
        public static final int row_game_image=0x7f0a004e;
        public static final int row_game_name=0x7f0a004f;
        public static final int row_game_price=0x7f0a0050;
        public static final int row_game_root=0x7f0a004d;
        public static final int scratch_framelayout=0x7f0a0038;
        public static final int scratch_view=0x7f0a003a;
        public static final int shadow=0x7f0a0058;
        public static final int shape_game_name=0x7f0a0083;
        public static final int shape_slots_button=0x7f0a0084;
        public static final int slots_info_bar=0x7f0a003b;
        public static final int view_background=0x7f0a0029;
        public static final int view_bg=0x7f0a002b;
        public static final int view_bulb_1=0x7f0a003f;
        public static final int view_bulb_2=0x7f0a0040;
        public static final int view_bulb_3=0x7f0a0041;
        public static final int view_bulb_4=0x7f0a0042;
        public static final int view_bulb_5=0x7f0a0043;
        public static final int view_bulb_6=0x7f0a0044;
        public static final int view_bulb_7=0x7f0a0045;
        public static final int view_bulb_8=0x7f0a0046;
        public static final int view_branding=0x7f0a0052;
        public static final int view_content=0x7f0a002a;
        public static final int view_image=0x7f0a0033;
        public static final int view_img=0x7f0a0061;
        public static final int view_progress=0x7f0a0048;
        public static final int view_version=0x7f0a0053;
        public static final int view_wheel_1=0x7f0a003c;
        public static final int view_wheel_2=0x7f0a003d;
        public static final int view_wheel_3=0x7f0a003e;
    }
    public static final class layout {
        public static final int al_activity_cover_flow=0x7f030007;
        public static final int al_activity_game_list=0x7f030008;
        public static final int al_activity_gift_screen=0x7f030009;
        public static final int al_activity_light_weight=0x7f03000a;
        public static final int al_activity_memory_game=0x7f03000b;
        public static final int al_activity_scratch_screen=0x7f03000c;
        public static final int al_activity_slot_machine=0x7f03000d;
        public static final int al_dialog_loading=0x7f03000e;
        public static final int al_memory_game_cell=0x7f03000f;
        public static final int al_row_game=0x7f030010;
        public static final int al_view_activity_overlay=0x7f030011;
        public static final int al_view_branding=0x7f030012;
        public static final int al_view_cover_flow_item=0x7f030013;
        public static final int al_view_scratch_back=0x7f030014;
        public static final int al_view_slot_img=0x7f030015;
    }
    public static final class string {
        public static final int al_download=0x7f080001;
        public static final int al_free=0x7f080000;
        public static final int al_slots_spin=0x7f080002;
        public static final int al_slots_spin_to_win=0x7f080003;
        public static final int al_you_win=0x7f080004;
    }
    public static final class style {
        public static final int AL_DailyButtonStyle=0x7f09000a;
        public static final int AL_DailyCurrentPrice=0x7f090007;
        public static final int AL_DailyInfoBox=0x7f09000b;
        public static final int AL_DailyTileText=0x7f090008;
        public static final int AL_GameListCurrentPriceStyle=0x7f090004;
        public static final int AL_GameListDownloadButtonStyle=0x7f090005;
        public static final int AL_GameListNameStyle=0x7f090003;
        public static final int AL_GameListRowIcon=0x7f090006;
        public static final int AL_TagTextStyle=0x7f090009;
        public static final int Theme_PlayAds=0x7f090000;
        public static final int _AL_DarkShadedTextStyle=0x7f090001;
        public static final int _AL_ShadedTextStyle=0x7f090002;
    }
}
