/*
 * Holds the string keys and numeric-string ids for UT event reporting, all as compile-time
 * constants with no behaviour beyond one getter. The enum pairs four event kinds with ids, and the
 * nested interfaces Arg1, Arg2, Arg3, ResultConstant and Index each group plain String values.
 * Nothing here links one group to another or checks values for uniqueness. Because interface
 * fields and enum ids are fixed at class load, callers only read them, and no call order or shared
 * mutable state exists.
 */
package com.huawei.hwmfoundation.constant;

/**
 * The outer class declares no fields or methods of its own and serves only as a namespace, so
 * every value is reached through a nested type, for example UTConstants.Arg2.LOGIN or
 * UTConstants.EventIdEnum.UI.getEventId().
 */
public class UTConstants {

    /**
     * Each constant carries a numeric id kept as a String. BIZ_API and OPEN_API both carry "1", so
     * getEventId() alone cannot tell them apart; name() or the constant itself still can. Any
     * lookup from an id string back to a constant would find two matches for "1".
     */
    public enum EventIdEnum {
        ACTION_COUNTER("9"),
        BIZ_API("1"),
        OPEN_API("1"),
        UI("2");

        /**
         * Set once in the constructor and not reassigned anywhere in this class. It is a String
         * rather than an int, so callers must compare it with equals rather than ==.
         */
        private String eventId;

        /**
         * Enum constructors are implicitly private, so the four constants above are the only
         * instances that can ever exist.
         */
        EventIdEnum(String eventId) {
            this.eventId = eventId;
        }

        /**
         * Returns the stored id unchanged. For example, UI gives "2", ACTION_COUNTER gives "9",
         * and both BIZ_API and OPEN_API give "1".
         */
        public String getEventId() {
            return eventId;
        }
    }

    /**
     * Interface fields are implicitly public static final, and these literals are compile-time
     * constants, so javac copies the values into calling classes. Changing a value therefore needs
     * those callers recompiled as well. Every value in this group starts with "ut_event_".
     */
    public interface Arg1 {
        /**
         * These three share their names with EventIdEnum constants, but they are separate Strings.
         * Nothing in the code ties ACTION_COUNTER here to EventIdEnum.ACTION_COUNTER or its id
         * "9".
         */
        String ACTION_COUNTER = "ut_event_action_counter";
        String BIZ_API = "ut_event_biz_api";
        String OPEN_API = "ut_event_open_api";
        String USER_CLICK = "ut_event_common_user_click";
        String WHITEBOARD = "ut_event_common_whiteboard";
        String JOIN_CONF = "ut_event_common_join_conf";
        /**
         * Arg2 also declares BOOK_CONF, as "BookConf", and Index declares it as
         * "ut_index_common_book_conf". An unqualified static import of more than one of these
         * groups would make BOOK_CONF ambiguous, so qualify it with the interface name.
         */
        String BOOK_CONF = "ut_event_common_book_conf";
        String CANCEL_CONF = "ut_event_common_cancel_conf";
        String EDIT_CONF_INFO = "ut_event_edit_conf_info";
        String DATA_CONF_STATE = "ut_event_common_data_conf_state";
        String LIFECYCLE = "ut_event_common_lifecycle";
        String PAGE_START = "ut_event_common_page_start";
        String PAGE_CLOSE = "ut_event_common_page_close";
        String PAIR_CODE = "ut_event_whiteboard_ui_pairing";
        String LAUNCHER = "ut_event_common_launcher";
        String DEVICE_PERFORMANCE_LEVEL = "ut_event_common_device_performance_level";
        String NETWORK_DETECT_RESULT = "ut_event_common_network_detect_result";
        String USER_FEEDBACK = "ut_event_common_feedback";
        String UPGRADE_VERIFY = "ut_event_upgrade_verify";
        String SHARE_DETAIL = "ut_event_common_share_detail";

    }

    /**
     * Values here come in two forms: "ut_event_..." event keys, and bare CamelCase or snake_case
     * names such as "Main", "Welcome" and "pairing_succeeded". A receiver cannot rely on the
     * "ut_event_" prefix to recognise every entry.
     */
    public interface Arg2 {
        String IM_LOGIN = "ut_event_common_im_login";
        String IM_MESSAGE_COUNT = "ut_event_common_im_message_count";
        String IM_USER_PROFILE_LOAD_AVATAR_FAILED = "ut_event_im_user_profile_load_avatar_failed";
        String IM_USER_PROFILE_LOAD_INFO_FAILED = "ut_event_im_user_profile_load_info_failed";
        String QUERY_HISTORY_MESSAGE = "ut_event_common_query_history_message";
        String RANDOM_JOIN_CONF = "ut_event_common_random_join_conf";
        String ANDROID_NATIVE_SDK_INIT = "ut_event_common_android_native_sdk_init";
        String ANDROID_UI_SDK_INIT = "ut_event_common_android_ui_sdk_init";
        String VOTE_STATE = "ut_event_common_receive_vote_state";
        String REMOVE_ATTENDEES = "ut_event_common_remove_attendees";
        String LOGIN = "ut_event_common_login";
        String LOGOUT = "ut_event_common_logout";
        String IM_RECEIVED_MESSAGE_COUNT = "ut_event_common_im_received_message_count";
        String MEETING_SPACE_REFRESH = "ut_event_meeting_space_refresh";
        String MEETING_SPACE_LOADING_MORE = "ut_event_meeting_space_loading_more";
        String MEETINGSPACE_DOWNLOAD_INFO = "ut_event_common_meetingspace_download_info";
        /**
         * The values are short page-like names, not event keys, and they are not always derived
         * from the constant name. For example, JOIN_CONF_NAME holds "Welcome", not
         * "join_conf_name".
         */
        String MAIN = "Main";
        String JOIN_CONF_NAME = "Welcome";
        String IN_MEETING = "InMeeting";
        String ANONYMOUS_JOIN_CONF = "AnonymousJoinConf";
        String QUICK_SUBMIT = "ut_event_common_quick_submit";
        String CONF_WATERMARK = "ut_event_common_conf_watermark";
        String CONF_WATERMARK_FAILED = "ut_event_common_conf_watermark_failed";
        String SEND_MESSAGE = "ut_event_common_send_message";
        String UPGRADE = "ut_event_common_upgrade";
        String PUSH = "ut_event_push";
        String DYNAMIC_MODEL_DOWNLOAD = "ut_event_dynamic_model_download";
        String DIRECT_SELECT = "ut_event_direct_select";
        /**
         * These two are CamelCase values without the "ut_event_" prefix, unlike the entries before
         * them.
         */
        String PHOTO_SCAN_TYPE = "PhotoScanType";
        String CAMERA_SCAN_TYPE = "CameraScanType";
        String SECONDARY_DISPLAY = "ut_event_common_secondary_display";
        String MEETINGSPACE_WHITEBOARD_LIST = "ut_event_common_meetingspace_whiteboard_list";
        String DVKIT_NOT_SUPPORT = "ut_event_dvkit_not_support";
        String CONF_VIEW_PROFILE = "ut_event_conf_view_profile";
        String AUTO_SELECT_SERVER = "ut_event_common_auto_select_server";
        // 注册、SSO登录、微信登录
        String SSO_VERIFICATION_MODE = "ut_event_sso_verification_mode";
        String SSO_LOGIN = "ut_event_sso_login";
        String WECHAT_LOGIN = "ut_event_wechat_login";
        // wechat bind phone number
        String WECHAT_BIND_PHONE = "ut_event_wechat_bind_phone";
        String WECHAT_REGISTER_ROUTER = "ut_event_wechat_register_router";

        String MIRROR_CAST_CONNECT = "ut_event_mirror_cast_connect";
        String JOIN_CONF_ALERT_NAME = "ut_event_name_alert_rename";
        String JOIN_CONF_CONFIRM_NAME_ALERT_NAME = "ut_event_confirm_name_alert_rename";
        String SWITCH_SERVER = "ut_event_common_switch_server";
        String JOIN_CONF_FAIL_COMMON_PROMPT = "ut_event_join_conf_fail_common_prompt";
        String CREATE_CONF_FAIL_COMMON_PROMPT = "ut_event_create_conf_fail_common_prompt";
        String LOGIN_FAIL_COMMON_PROMPT = "ut_event_login_fail_common_prompt";

        String SETTING_PAGE = "SettingPage";
        String SEARCH_SELECT = "ut_event_search_select";

        // 注册次级屏
        String PAIR_SUCCESS = "pairing_succeeded";
        String PAIR_DISCONNECTED = "pairing_disconnected";
        String PAIR_REJECT = "pairing_refuse";
        String PAIR_JOINCONF_SUCCESS = "large_screen_invited";
        String PAIR_JOINCONF_FAILED = "large_screen_invited_fail";
        //端侧美颜和虚拟背景
        String VIRTUAL_BACKGROUND_SETTING = "VirtualBackgroundSetting";
        String CALLING_SETTING = "CallingSetting";
        String CONF_SETTING = "ConfSetting";
        // before join conf home page invite bubble
        String SHOW_INVITE_BUBBLE = "ut_event_show_invite_bubble";
        String CLICK_INVITE_BUBBLE = "ut_event_click_invite_bubble";
        String SHOW_VOTE_BUBBLE = "ut_event_show_vote_bubble";
        String CLICK_VOTE_BUBBLE = "ut_event_click_vote_bubble";
        String CONF_DETAIL = "ConfDetail";
        String CONF_TOOLBAR = "ConfToolbar";
        String CONF_ADVANCED_SETTING = "ConfAdvanceSetting";

        // 付费授权版本拦截弹窗误报率工具上报信息
        String NO_PUSH_TRIAL_VERSION_DIALOG = "ut_event_no_push_trial_version";
        String TRIAL_VERSION_DIALOG = "ut_event_show_trial_version_dialog";
        // ut for Saving and opening files in a meeting
        String SAVE_MEETING_FILE = "ut_event_save_meeting_file";
        String OPEN_MEETING_FILE = "ut_event_open_meeting_file";
        String LOW_MEMORY = "ut_event_low_memory";
        String TOTAL_MEMORY = "ut_event_total_memory";

        String TRANSFER_SUCCESS = "ut_event_transfer_success";
        String TRANSFER_FAILED = "ut_event_transfer_failed";
        //ut设置->投屏
        String PROJECTION = "Projection";
        String MIRROR_CAST = "ut_event_mirror_cast";
        String IDEASHARE_CTRL = "ut_event_ideaShare_ctrl";
        // smartrooms ideahub投屏宝激活
        String SMARTROOMS_ACTIVATION = "ut_event_smartrooms_activation";
        String IEDAHUB_ACTIVATION = "ut_event_ideahub_activation";
        String FEEDBACK = "FeedBack";
        String UPLOAD_PRIVACY_SIGN = "ut_event_common_upload_privacy_sign";
        /**
         * Arg3.LANGUAGE_CHANNEL holds the same string, "LanguageChannel". A reported value alone
         * therefore does not show which of the two constants produced it.
         */
        String LANGUAGE_CHANNEL = "LanguageChannel";
        String CONF_SETTING_CLOSE_PIP_WINDOW = "ut_event_close_pip_window";

        String VMR_CONF_CONFLICT = "ut_event_vmr_conf_conflict";

        // 入会后webView加载结果
        String WEBVIEW_LOAD_RESULT = "ut_event_webView_load_result";
        /**
         * Another run of CamelCase page names. REMOVE_RECORD ("RemoveRecord") follows this form
         * and has no "ut_event_" prefix.
         */
        String GLOBAL = "Global";
        String MINE_SETTING = "MineSetting";
        String REMOVE_RECORD = "RemoveRecord";

        String CYCLE_CONF_LIST = "CycleConfList";
        String CYCLE_CONF_CUSTOM_SETTING = "CycleConfCustomSetting";

        String INVITE_HARD_TERMINAL = "ut_event_invite_hard_terminal";

        String ACCOUNT_SECURITY = "MineSettingAccountSecurity";

        String IN_PARTICIPANT = "Participant";

        String ACTIVATE_TV = "ut_event_tv_activate";
        String AUTO_LOGIN = "ut_event_auto_login";
        /**
         * BOOK_CONF here is "BookConf", while Arg1.BOOK_CONF is "ut_event_common_book_conf". The
         * two constants share a name but not a value.
         */
        String BOOK_CONF = "BookConf";
        String CREATE_CONF = "CreateConf";
        /**
         * A separate string from Index.JOIN_DATA_CONF ("ut_index_join_data_conf"). The two do not
         * compare equal.
         */
        String JOIN_DATA_CONF = "ut_event_join_data_conf";
        String OPEN_SDK_CONFIG = "ut_event_open_sdk_config";
        String QUERY_RTM_MESSAGE_FAILED = "ut_event_common_query_rtmmessage_failed";
        String REPORT = "ut_event_report";
        String SCAN_RESULT = "ut_event_scan_result";
        String SUBMIE_FEEDBACK = "ut_event_common_submit_feedback";
    }

    /**
     * Values are lower snake_case with no "ut_event_" prefix, except VIDEO_MIRROR_SWITCH and
     * LANGUAGE_CHANNEL, which are CamelCase. Many actions come as an item plus matching "_cancel"
     * and "_confirm" entries, such as ITEM_REMOVE, ITEM_REMOVE_CANCEL and ITEM_REMOVE_CONFIRM.
     */
    public interface Arg3 {
        String ALL_USERS = "all_users";
        String ENTERPRISE_USERS = "enterprise_users";
        String PHONE_NUMBER_INPUT = "phone_number_input";
        String INVITED_USERS = "invited_users";

        String CYCLE_PATTERN = "cycle_pattern";
        String CYCLE_INTERVAL = "cycle_interval";
        String CYCLE_TYPE = "cycle_type";
        String CYCLE_END_DATE = "cycle_end_date";
        String CYCLE_SUB_DATE = "cycle_sub_date";
        String CYCLE_ENSURE = "cycle_ensure";

        String ITEM_RENAME = "item_rename";
        String ITEM_RENAME_CONFIRM = "item_rename_confirm";
        String ITEM_OPEN_CAMERA = "item_open_camera";
        /**
         * The answer-share and cancel-share pairs each have separate cancel and confirm values.
         * Adding a new choice to such a dialog means adding one constant per button.
         */
        String ITEM_ANSWER_SCREEN_SHARE_CANCEL = "item_answer_screen_share_cancel";
        String ITEM_ANSWER_SCREEN_SHARE_CONFIRM = "item_answer_screen_share_confirm";
        String ITEM_CANCEL_SCREEN_SHARE_CANCEL = "item_cancel_screen_share_cancel";
        String ITEM_CANCEL_SCREEN_SHARE_CONFIRM = "item_cancel_screen_share_confirm";
        String ITEM_MOVE_TO_WAITING_ROOM = "item_move_to_waiting_room";

        String ITEM_INVITE_SCREEN_SHARE = "item_invite_screen_share";
        String ITEM_INVITE_SCREEN_SHARE_CANCEL = "item_invite_screen_share_cancel";
        String ITEM_INVITE_SCREEN_SHARE_CONFIRM = "item_invite_screen_share_confirm";
        String ITEM_SET_AUDIENCE = "item_set_audience";
        String ITEM_SET_ATTENDEE = "item_set_attendee";
        String ITEM_SET_ATTENDEE_CANCEL = "item_set_attendee_cancel";
        String ITEM_SET_ATTENDEE_CONFIRM = "item_set_attendee_confirm";
        String ITEM_ADMIT = "item_admit";
        String ITEM_REMOVE = "item_remove";
        String ITEM_REMOVE_CANCEL = "item_remove_cancel";
        String ITEM_REMOVE_CONFIRM = "item_remove_confirm";
        String ADMIT = "admit";
        String REMOVE_ALL = "remove_all";
        String ADMIT_ALL = "admit_all";
        String REMOVE_ALL_CANCEL = "remove_all_cancel";
        String REMOVE_ALL_CONFIRM = "remove_all_confirm";
        String ADMIT_ALL_CANCEL = "admit_all_cancel";
        String ADMIT_ALL_CONFIRM = "admit_all_confirm";
        String ASK_TO_OPEN_CAMERA_CONFIRM = "ask_to_open_camera_confirm";
        String ASK_TO_OPEN_CAMERA_CANCEL = "ask_to_open_camera_cancel";
        String ALLOW_OPEN_CAMERA = "allow_open_camera";
        String UNALLOW_OPEN_CAMERA_CONFIEM = "unallow_open_camera_confirm";
        String UNALLOW_OPEN_CAMERA_CANCEL = "unallow_open_camera_cancel";
        String ASK_TO_UNMUTE_CONFIRM = "ask_to_unmute_confirm";
        String ASK_TO_UNMUTE_CANCEL = "ask_to_unmute_cancel";
        String VIDEO_SWAP = "video_swap";
        String ENABLE_VOICE = "enable_voice";
        String PARTICIPANTS_ALLOWED = "participants_allowed";
        String CLICK_SIMUL_ORIGIN_SWITCH = "switch_original_voice";
        String WINDOW_DRAG = "window_drag";
        String WINDOW_SWITCH = "window_switch";
        String SHARE_WINDOW_SWITCH = "share_window_switch";
        String SHARE_TOOLBAR_TAP = "share_toolbar_tap";
        String EDIT_SUB_CONF = "edit_sub_conf";
        String CANCEL_SUB_CONF = "cancel_sub_conf";
        String CYCLE_CONF_LIST_EDIT = "cycle_conf_list_edit";
        String CYCLE_CONF_LIST_CANCEL = "cycle_conf_list_cancel";

        String CONF_INFO_CANCEL = "conf_info_cancel";
        String CONF_INFO_SHARE = "conf_info_share";

        String CONF_INFO_ENTER_CYCLE_LIST = "conf_info_enter_cycle_list";
        String CONF_INFO_EDIT_CYCLE_CONF = "conf_info_edit_cycle_conf";
        String CONF_INFO_EDIT_SUB_CYCLE_CONF = "conf_info_edit_sub_cycle_conf";
        String TOOLBAR_RECORD_END = "toolbar_record_end";
        String MINI_RECORD_END = "mini_record_end";
        String DIALOG_RECORD_END = "dialog_record_end";
        /**
         * From here the values stop matching the constant names. HIGH_RESOLUTION_SWITCH is
         * "HD_preferred_btn" and CLICK_LEAVE_CONF is "leave_meeting", so search by value, not by
         * name, when tracing a report.
         */
        String HIGH_RESOLUTION_SWITCH = "HD_preferred_btn";
        String CLICK_LEAVE_CONF = "leave_meeting";
        String CLICK_TRANSFER_AND_LEAVE_CONF = "transfer_and_leave_meeting";
        String CLICK_END_CONF = "end_meeting";

        String VOTE_BTN = "vote_btn";
        String CHECK_WAITING_ROOM = "check_waiting_room";
        String WAITING_ROOM_HELP_CONFIRM = "waiting_room_help_confirm";
        String WAITING_ROOM_HELP = "waiting_room_help";
        String GO_TO_VOTE = "go_to_vote";
        String GO_TO_CHECK = "go_to_check";
        String CLICK_LEAVE_WAITING_CONFIRM = "guest_leave_waiting_confirm";
        /**
         * Short values without an "item_" or "ut_event_" prefix, unlike the ITEM_ entries above.
         */
        String JOIN_CONF_NAME_INPUT_CLEAR = "name_clean";
        String JOIN_CONF_NAME_DROPDOWN = "name_dropdown";
        String SMART_CHAT_BOT = "smart_chat_bot";
        String WAITING_LIST_FOLD = "waiting_list_fold";
        String WAITING_LIST_MORE = "waiting_list_more";
        /**
         * The star and like groups each pair satisfied or dissatisfied values with their own close
         * value, while POPUP_CLOSE stands on its own.
         */
        String STAR_SATISFIED = "star_satisfied";
        String STAR_CLOSE = "star_close";
        String POPUP_CLOSE = "popup_close";
        String LIKE_SATISFIED = "like_satisfied";
        String LIKE_DISSATISFIED = "like_dissatisfied";
        String LIKE_CLOSE = "like_close";
        String SATISFACTION_NONCE_TIMEOUT = "satisfaction_nonce_timeout";
        String SATISFACTION_SHOW = "satisfaction_show";

        String PRE_REMIND_DAYS = "pre_remind_days";
        String NO_MORE_REMINDER = "no_more_reminder";
        String SKIP_GUIDE = "skip_guide";
        String NEXT_STEP = "next_step";

        String BTN_CLOSE = "btn_close";
        String GUEST_PASSWORD_CANCEL = "guest_password_cancel";
        String GUEST_PASSWORD_COMFIRM = "guest_password_comfirm";
        String LANGUAGE_CHANNEL = "LanguageChannel";
        String NO_HOWLING_TIP = "no_howling_tip";
        String SHARE_AUDIO = "share_audio";
        String SUB_CONF = "sub_conf";
        String UPGRADE_CANCEL = "upgrade_cancel";
        String UPGRADE_NOW = "upgrade_now";
        String UPGRADE_QUIT = "upgrade_quit";
        String VERIFY_CODE_INPUT = "verify_code_input";
        String VERIFY_CODE_SEND = "verify_code_send";
        String VERIFY_PICTURE_DRAG = "verify_picture_drag";
        String VERIFY_PICTURE_RENEW = "verify_picture_renew";
        /**
         * One of the two CamelCase values in this group; the rest of Arg3 is lower snake_case.
         */
        String VIDEO_MIRROR_SWITCH = "VideoMirrorSwitch";
        String WAITING_ROOM = "waiting_room";
        String WECHAT_AUTH_AGREE = "weChat_auth_agree";
        String WECHAT_AUTH_CANCEL = "weChat_auth_cancel";
        String WECHAT_AUTH_DENY = "weChat_auth_deny";
    }

    /**
     * Two fixed lowercase outcome strings. Compare them with equals, since a value built at run
     * time is not guaranteed to be the same String instance.
     */
    public interface ResultConstant {
        String SUCCESS = "success";
        String FAIL = "fail";
    }

    /**
     * Every value here starts with "ut_index_". Several cover the same topics as Arg entries, such
     * as JOIN_CONF and Arg1.JOIN_CONF, but they are different strings.
     */
    public interface Index {
        //登录
        String AUTO_LOGIN = "ut_index_auto_login";

        /**
         * FEEDBACK here is "ut_index_feedback", while Arg2.FEEDBACK is "FeedBack".
         */
        String FEEDBACK = "ut_index_feedback";
        String START_SHARE_BOARD = "ut_index_start_share_board";
        String JOIN_CONF = "ut_index_common_join_conf";
        String JOIN_DATA_CONF = "ut_index_join_data_conf";
        String BOOK_CONF = "ut_index_common_book_conf";
        /**
         * A separate value from Arg2.MIRROR_CAST ("ut_event_mirror_cast"), even though the two
         * constants share a name.
         */
        String MIRROR_CAST = "ut_index_mirror_cast";
    }

}
