package com.example.mhua360;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int back_last_chapter = 2131755038;
        public static int classify_1 = 2131755055;
        public static int classify_2 = 2131755056;
        public static int dkplayer_error_message = 2131755237;
        public static int tv_last = 2131755732;
        public static int tv_new = 2131755733;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Manhua = 2131820635;
        public static int BottomAnimDialogStyle = 2131820834;
        public static int CircleStyle = 2131820841;
        public static int CustomDialog = 2131820842;
        public static int NormalStyle = 2131820875;
        public static int Theme_Manhua = 2131821133;
        public static int alphaAnim = 2131821700;
        public static int media_BottomDialog = 2131821721;
        public static int normalDialogAnim = 2131821722;

        private style() {
        }
    }

    public static final class drawable {
        public static int back_arrow_black = 2131165313;
        public static int back_arrow_white = 2131165314;
        public static int collect_normal = 2131165330;
        public static int heseltin_select = 2131165525;
        public static int ic_agreement = 2131165526;
        public static int ic_award = 2131165528;
        public static int ic_back = 2131165529;
        public static int ic_close = 2131165538;
        public static int ic_coin = 2131165539;
        public static int ic_comment = 2131165540;
        public static int ic_default = 2131165541;
        public static int ic_default_avatar = 2131165542;
        public static int ic_default_qr = 2131165543;
        public static int ic_default_video = 2131165544;
        public static int ic_home = 2131165545;
        public static int ic_home_select = 2131165546;
        public static int ic_lick_normal = 2131165548;
        public static int ic_like_clicked = 2131165549;
        public static int ic_logout = 2131165550;
        public static int ic_mine = 2131165554;
        public static int ic_mine_bg = 2131165555;
        public static int ic_mine_select = 2131165556;
        public static int ic_more = 2131165557;
        public static int ic_quit = 2131165562;
        public static int ic_search = 2131165563;
        public static int ic_search_clear = 2131165565;
        public static int ic_update = 2131165566;
        public static int ic_wechat = 2131165567;
        public static int ic_youth = 2131165568;
        public static int icon_video = 2131165570;
        public static int loading_01 = 2131165576;
        public static int loading_dialog = 2131165577;
        public static int red_heart_stroke = 2131165654;
        public static int shape_ad_commend_bg = 2131165655;
        public static int shape_ad_commend_btn = 2131165656;
        public static int shape_ad_task_bg = 2131165657;
        public static int shape_ad_task_btn = 2131165658;
        public static int shape_btn_orange = 2131165659;
        public static int shape_close_ad_bg = 2131165660;
        public static int shape_dialog_bg = 2131165661;
        public static int shape_dialog_bottom_bg = 2131165662;
        public static int shape_edit_bg = 2131165664;
        public static int shape_goto_reward = 2131165665;
        public static int shape_search_bg = 2131165666;
        public static int shape_wechat_btn_bg = 2131165667;
        public static int shape_white_30 = 2131165668;
        public static int shape_white_4 = 2131165669;

        private drawable() {
        }
    }

    public static final class color {
        public static int black = 2131034146;
        public static int dialog_text = 2131034209;
        public static int home_bg = 2131034291;
        public static int home_head_bg = 2131034292;
        public static int mine_head_bg = 2131034862;
        public static int text_home_classify = 2131034942;
        public static int text_home_subtitle = 2131034943;
        public static int text_home_title = 2131034944;
        public static int text_home_title2 = 2131034945;
        public static int text_main = 2131034946;
        public static int text_mine_title = 2131034947;
        public static int text_search_subtitle = 2131034948;
        public static int text_search_title = 2131034949;
        public static int text_tab = 2131034950;
        public static int text_tab_select = 2131034951;
        public static int transparent = 2131034956;
        public static int white = 2131035108;
        public static int white_30 = 2131035109;
        public static int white_80 = 2131035110;

        private color() {
        }
    }

    public static final class dimen {
        public static int controller_height = 2131099745;
        public static int controller_icon_padding = 2131099746;
        public static int controller_seekbar_max_size = 2131099747;
        public static int controller_seekbar_size_n = 2131099748;
        public static int controller_seekbar_size_s = 2131099749;
        public static int controller_text_size = 2131099750;
        public static int controller_time_text_size = 2131099751;
        public static int default_spacing = 2131099753;
        public static int player_default_spacing = 2131100598;
        public static int player_play_btn_size = 2131100599;

        private dimen() {
        }
    }

    public static final class id {
        public static int back = 2131230847;
        public static int bottom_container = 2131230862;
        public static int bottom_progress = 2131230863;
        public static int bt_home = 2131230869;
        public static int btn_close = 2131230870;
        public static int btn_skip = 2131230874;
        public static int cb_agreement = 2131230888;
        public static int center_container = 2131230892;
        public static int cl_commend = 2131230902;
        public static int complete_container = 2131230911;
        public static int container = 2131230919;
        public static int curr_time = 2131230929;
        public static int downProgressBar = 2131231193;
        public static int et_content = 2131231217;
        public static int et_login_uid = 2131231220;
        public static int fl_container = 2131231238;
        public static int fullscreen = 2131231246;
        public static int grid_frame = 2131231257;
        public static int homeTab = 2131231265;
        public static int homeViewPager = 2131231266;
        public static int inner_ll = 2131231282;
        public static int iv_avatar = 2131231292;
        public static int iv_back = 2131231293;
        public static int iv_battery = 2131231294;
        public static int iv_bg = 2131231295;
        public static int iv_clean = 2131231296;
        public static int iv_close = 2131231297;
        public static int iv_content = 2131231298;
        public static int iv_cover = 2131231299;
        public static int iv_cover_small = 2131231300;
        public static int iv_default_avatar = 2131231301;
        public static int iv_home = 2131231303;
        public static int iv_icon = 2131231304;
        public static int iv_loading_dialog = 2131231314;
        public static int iv_login_close = 2131231315;
        public static int iv_logo = 2131231316;
        public static int iv_mine = 2131231317;
        public static int iv_play = 2131231318;
        public static int iv_refresh = 2131231320;
        public static int iv_replay = 2131231321;
        public static int iv_search = 2131231322;
        public static int iv_thumb = 2131231324;
        public static int iv_video = 2131231325;
        public static int likeIv = 2131231335;
        public static int likeNumTv = 2131231336;
        public static int ll_ad = 2131231347;
        public static int ll_bottom = 2131231348;
        public static int ll_home = 2131231351;
        public static int ll_login = 2131231352;
        public static int ll_logout = 2131231353;
        public static int ll_mine = 2131231354;
        public static int ll_next = 2131231355;
        public static int ll_private_agree = 2131231356;
        public static int ll_quit = 2131231357;
        public static int ll_search = 2131231358;
        public static int ll_teenager = 2131231359;
        public static int ll_update = 2131231360;
        public static int ll_user_agree = 2131231361;
        public static int ll_video = 2131231362;
        public static int loading = 2131231363;
        public static int lock = 2131231364;
        public static int mContentTv = 2131231366;
        public static int mUserNameTv = 2131231367;
        public static int main = 2131231368;
        public static int message = 2131231396;
        public static int net_warning_layout = 2131231442;
        public static int play_btn = 2131231493;
        public static int pro_percent = 2131231504;
        public static int rl_root = 2131231558;
        public static int rootLayout = 2131231559;
        public static int rv_boy = 2131231562;
        public static int rv_cartoon = 2131231563;
        public static int rv_class = 2131231564;
        public static int rv_ecy = 2131231565;
        public static int rv_fine = 2131231566;
        public static int rv_girl = 2131231567;
        public static int rv_handpick = 2131231568;
        public static int rv_menu = 2131231569;
        public static int rv_recent = 2131231570;
        public static int seekBar = 2131231593;
        public static int sr_layout = 2131231629;
        public static int start_play = 2131231644;
        public static int status_btn = 2131231648;
        public static int stop_fullscreen = 2131231650;
        public static int switch_recommend = 2131231655;
        public static int sys_time = 2131231656;
        public static int thumb = 2131231692;
        public static int tiktok_View = 2131231693;
        public static int title = 2131231695;
        public static int titleTv = 2131231697;
        public static int title_container = 2131231699;
        public static int total_time = 2131231707;
        public static int tv_agree = 2131232231;
        public static int tv_agree_err = 2131232232;
        public static int tv_author = 2131232238;
        public static int tv_back = 2131232239;
        public static int tv_brief = 2131232240;
        public static int tv_classify = 2131232242;
        public static int tv_close = 2131232243;
        public static int tv_close_ad = 2131232244;
        public static int tv_commend = 2131232245;
        public static int tv_commend_btn = 2131232246;
        public static int tv_commend_subhead = 2131232247;
        public static int tv_desc = 2131232250;
        public static int tv_enter = 2131232252;
        public static int tv_fine = 2131232253;
        public static int tv_i_know = 2131232255;
        public static int tv_last = 2131232256;
        public static int tv_loading_text = 2131232260;
        public static int tv_login_btn_login = 2131232261;
        public static int tv_menu = 2131232262;
        public static int tv_more = 2131232263;
        public static int tv_new = 2131232264;
        public static int tv_new_tip = 2131232265;
        public static int tv_next = 2131232266;
        public static int tv_nick = 2131232267;
        public static int tv_order = 2131232268;
        public static int tv_percent = 2131232269;
        public static int tv_progress = 2131232272;
        public static int tv_recent = 2131232273;
        public static int tv_recommend = 2131232274;
        public static int tv_save = 2131232275;
        public static int tv_search = 2131232276;
        public static int tv_source = 2131232277;
        public static int tv_start = 2131232279;
        public static int tv_task = 2131232280;
        public static int tv_task_btn = 2131232281;
        public static int tv_task_subhead = 2131232282;
        public static int tv_teenager_status = 2131232283;
        public static int tv_teenager_tip = 2131232284;
        public static int tv_time = 2131232285;
        public static int tv_tip = 2131232286;
        public static int tv_title = 2131232287;
        public static int tv_title1 = 2131232288;
        public static int tv_title2 = 2131232289;
        public static int tv_update = 2131232290;
        public static int tv_update_tip = 2131232291;
        public static int tv_version = 2131232292;
        public static int tv_video = 2131232293;
        public static int userIconIv = 2131232307;
        public static int userNameTv = 2131232308;
        public static int user_agree = 2131232309;
        public static int user_disagree = 2131232310;
        public static int user_policy_info = 2131232311;
        public static int v_brief = 2131232316;
        public static int v_menu = 2131232317;
        public static int videoCoverIv = 2131232320;
        public static int videoRv = 2131232321;
        public static int video_card_item = 2131232322;
        public static int video_frame = 2131232323;
        public static int vp_view = 2131232338;
        public static int vvp = 2131232339;
        public static int wb_view = 2131232341;

        private id() {
        }
    }

    public static final class anim {
        public static int alpha_enter_anim = 2130771980;
        public static int alpha_out_anim = 2130771981;
        public static int dialog_enter_anim = 2130772011;
        public static int dialog_exit_anim = 2130772012;

        private anim() {
        }
    }

    public static final class layout {
        public static int activity_detail = 2131427356;
        public static int activity_home = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_preview = 2131427360;
        public static int activity_reward = 2131427361;
        public static int activity_search = 2131427363;
        public static int activity_staggered_layout = 2131427365;
        public static int activity_video_player = 2131427369;
        public static int activity_web = 2131427370;
        public static int dialog_ad_task = 2131427388;
        public static int dialog_login = 2131427392;
        public static int dialog_login1 = 2131427393;
        public static int dialog_logout = 2131427394;
        public static int dialog_quit = 2131427395;
        public static int dialog_teenager = 2131427396;
        public static int dialog_teenager_tip = 2131427397;
        public static int dialog_user_policy_and_privacy_layout = 2131427398;
        public static int dialog_version_updata_layout = 2131427399;
        public static int dkplayer_layout_complete_view = 2131427459;
        public static int dkplayer_layout_error_view = 2131427460;
        public static int dkplayer_layout_gesture_control_view = 2131427461;
        public static int dkplayer_layout_live_control_view = 2131427462;
        public static int dkplayer_layout_prepare_view = 2131427463;
        public static int dkplayer_layout_standard_controller = 2131427464;
        public static int dkplayer_layout_title_view = 2131427465;
        public static int dkplayer_layout_vod_control_view = 2131427466;
        public static int drama_home_frag_wrapper = 2131427467;
        public static int fragment_home = 2131427469;
        public static int fragment_home_copy = 2131427470;
        public static int fragment_home_tab = 2131427471;
        public static int fragment_mine = 2131427472;
        public static int fragment_preview_brief = 2131427473;
        public static int fragment_preview_menu = 2131427474;
        public static int fragment_short_video_layout = 2131427475;
        public static int fragment_video_list = 2131427477;
        public static int item_boy = 2131427478;
        public static int item_cartoon_detail = 2131427479;
        public static int item_class = 2131427480;
        public static int item_ecy_layout = 2131427481;
        public static int item_girl = 2131427482;
        public static int item_handpick = 2131427483;
        public static int item_preview_menu = 2131427484;
        public static int item_recent = 2131427485;
        public static int item_search = 2131427486;
        public static int item_tik_tok = 2131427487;
        public static int item_video_card = 2131427488;
        public static int item_video_list = 2131427489;
        public static int layout_float_controller = 2131427490;
        public static int layout_tiktok_controller = 2131427501;
        public static int loading_dialog = 2131427503;

        private layout() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int file_paths = 2131951618;
        public static int network_config = 2131951619;

        private xml() {
        }
    }

    public static final class mipmap {
        public static int app_icon_white_left = 2131558400;
        public static int ic_launcher = 2131558401;

        private mipmap() {
        }
    }
}
