package com.elriria.app;

public final class R {

    private R() {
    }

    public static final class id {
        private id() {
        }

        // Activity 视图 id
        public static int switchMonitor = 0x7f0801dd;
        public static int configSummary = 0x7f080093;
        public static int inputKeywords = 0x7f080103;
        public static int checkZhizhen = 0x7f080087;
        public static int checkChengse = 0x7f080086;
        public static int inputLeft = 0x7f080104;
        public static int inputTop = 0x7f080109;
        public static int inputRight = 0x7f080108;
        public static int inputBottom = 0x7f080100;
        public static int inputRefreshX = 0x7f080105;
        public static int inputRefreshY = 0x7f080106;
        public static int inputWait = 0x7f08010a;
        public static int inputInterval = 0x7f080102;
        public static int inputDesktop = 0x7f080101;
        public static int btnSettings = 0x7f080071;
        public static int btnAccessibility = 0x7f080067;
        public static int btnPickPoint = 0x7f08006e;
        public static int btnPickRegion = 0x7f08006f;
        public static int btnSave = 0x7f080070;
        public static int lastRun = 0x7f080112;
        public static int a11yStatus = 0x7f08000e;
        public static int btnStopAlert = 0x7f080072;

        // 取色器弹层
        public static int overlay = 0x7f080180;
        public static int hint = 0x7f0800f0;
        public static int btnConfirm = 0x7f08006c;
        public static int btnCancel = 0x7f08006b;

        // 激活相关
        public static int licenseCard = 0x7f080117;
        public static int licenseStatus = 0x7f080118;
        public static int hardwareCode = 0x7f0800ec;
        public static int btnCopyHardware = 0x7f08006d;
        public static int inputRegistration = 0x7f080107;
        public static int btnActivate = 0x7f080068;
        public static int aboutAuthor = 0x7f08000f;
        public static int aboutVersion = 0x7f080010;
        public static int btnWebsite = 0x7f080078;
        public static int btnCalculator = 0x7f08006a;

        // 计算器
        public static int toolbar = 0x7f080203;

        // 时间点
        public static int statusTitle = 0x7f0801d6;
        public static int switchTimepoint = 0x7f0801de;
        public static int groupTimepoint = 0x7f0800e8;
        public static int timepointHint = 0x7f0801fe;
        public static int btnTimepoint1 = 0x7f080073;
        public static int btnTimepoint2 = 0x7f080074;
        public static int btnTimepoint3 = 0x7f080075;
        public static int btnTimepoint4 = 0x7f080076;
        public static int btnTimepoint5 = 0x7f080077;
        public static int btnBattery = 0x7f080069;
        public static int webView = 0x7f080220;
        public static int switchKeepScreenOn = 0x7f0801dc;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 0x7f0b001d;
        public static int activity_settings = 0x7f0b001f;
        public static int activity_picker = 0x7f0b001e;
        public static int activity_calculator = 0x7f0b001c;

        public static int overlay_picker_panel = 0x7f0b006b;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 0x7f0d0000;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f0f0023;

        // 主界面
        public static int start_monitor = 0x7f0f00df;
        public static int stop_monitor = 0x7f0f00e2;
        public static int settings_title = 0x7f0f00dc;
        public static int monitor_on = 0x7f0f008a;
        public static int monitor_off = 0x7f0f0089;
        public static int open_accessibility = 0x7f0f00cb;
        public static int permission_hint = 0x7f0f00d4;
        public static int last_run = 0x7f0f0058;
        public static int keyword_groups_title = 0x7f0f0057;
        public static int keep_screen_on = 0x7f0f0053;
        public static int open_calculator = 0x7f0f00cc;
        public static int keep_screen_on_hint = 0x7f0f0054;
        public static int overlay_for_keep_screen = 0x7f0f00ce;

        // 设置
        public static int accessibility_label = 0x7f0f0021;
        public static int accessibility_description = 0x7f0f0020;
        public static int pick_point = 0x7f0f00d5;
        public static int pick_region = 0x7f0f00d6;
        public static int save = 0x7f0f00d7;

        public static int timepoint_hint = 0x7f0f00e4;

        // 激活
        public static int license_title = 0x7f0f0062;
        public static int license_hint = 0x7f0f005d;
        public static int license_input_hint = 0x7f0f005e;
        public static int license_activate = 0x7f0f0059;
        public static int license_success = 0x7f0f0061;
        public static int license_invalid = 0x7f0f005f;
        public static int license_copy_hardware = 0x7f0f005c;
        public static int license_copied = 0x7f0f005b;
        public static int license_required = 0x7f0f0060;
        public static int license_activated = 0x7f0f005a;
        public static int about_title = 0x7f0f001d;
        public static int about_version = 0x7f0f001e;
        public static int about_author = 0x7f0f001b;
        public static int about_open_failed = 0x7f0f001c;
        public static int about_website = 0x7f0f001f;
        public static int website_url = 0x7f0f00e5;
        public static int open_settings = 0x7f0f00cd;

        // 计算器
        public static int calculator_title = 0x7f0f002b;

        // 通知
        public static int notification_running = 0x7f0f00ca;
        public static int notification_hit = 0x7f0f00c9;
        public static int channel_monitor = 0x7f0f0034;
        public static int channel_alert = 0x7f0f0033;
        public static int timepoint_enable = 0x7f0f00e3;
        public static int stop_alert = 0x7f0f00e1;
        public static int keyword_group_zhizhen = 0x7f0f0056;
        public static int keyword_group_chengse = 0x7f0f0055;
    }

    public static final class color {
        private color() {
        }

        public static int paper = 0x7f050301;
        public static int card = 0x7f05002d;
        public static int ink = 0x7f05006d;
        public static int muted = 0x7f0502fc;
        public static int accent = 0x7f050019;
        public static int accent_dark = 0x7f05001a;
        public static int warn = 0x7f050318;
        public static int ok = 0x7f0502ff;
        public static int overlay = 0x7f050300;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_back = 0x7f07009c;
        public static int ic_launcher = 0x7f0700a6;
        public static int ic_launcher_foreground = 0x7f0700a7;
        public static int ic_stat_watch = 0x7f0700b0;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_ElriRia = 0x7f100274;
        public static int Theme_ElriRia_Picker = 0x7f100275;
    }

    public static final class xml {
        private xml() {
        }

        public static int accessibility_service_config = 0x7f120000;
    }
}
