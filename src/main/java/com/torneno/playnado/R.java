package com.torneno.playnado;

public final class R {
    private R() {
    }
    public static final class anim {
        public static int bounce=0x7f01000c;
        public static int fade_in=0x7f01001d;
        private anim() {
        }
    }
    public static final class color {
        public static int app_bg=0x7f05001d;
        public static int bg=0x7f050022;
        public static int black=0x7f050023;
        public static int card_bg=0x7f05002e;
        public static int coin_color=0x7f050033;
        public static int dark_ping=0x7f050034;
        public static int divider_color=0x7f05005f;
        public static int gray=0x7f050064;
        public static int green_success=0x7f050065;
        public static int input_bg=0x7f050068;
        public static int ping=0x7f0502f9;
        public static int primary_light=0x7f0502fc;
        public static int primary_purple=0x7f0502ff;
        public static int red=0x7f050304;
        public static int secondary=0x7f050307;
        public static int text_dark=0x7f050312;
        public static int text_light=0x7f050313;
        public static int white=0x7f050316;
        private color() {
        }
    }
    public static final class drawable {
        public static int bg_app=0x7f07007a;
        public static int bg_circle_green=0x7f07007b;
        public static int bg_circle_history_light=0x7f07007c;
        public static int bg_circle_primary_green=0x7f07007d;
        public static int bg_circle_primary_light=0x7f07007e;
        public static int bg_circle_primary_purple=0x7f07007f;
        public static int bg_circle_red=0x7f070080;
        public static int bg_date=0x7f070081;
        public static int bg_edit_gradient=0x7f070082;
        public static int bg_image_update_dialog=0x7f070083;
        public static int bg_out_of_stock=0x7f070084;
        public static int bg_payment_dialog=0x7f070085;
        public static int bg_referral_code=0x7f070086;
        public static int bg_referrer_highlight=0x7f070087;
        public static int bg_rounded_white_card=0x7f070088;
        public static int bg_status_completed=0x7f070089;
        public static int bg_status_failed=0x7f07008a;
        public static int bg_status_pending=0x7f07008b;
        public static int bg_stock_status=0x7f07008c;
        public static int bg_telegram_gradient=0x7f07008d;
        public static int bg_view_style=0x7f07008e;
        public static int coin_bg=0x7f070097;
        public static int ic_block=0x7f07009e;
        public static int ic_chevron_right=0x7f0700a5;
        public static int ic_close=0x7f0700a8;
        public static int ic_coin=0x7f0700a9;
        public static int ic_commission=0x7f0700aa;
        public static int ic_copy=0x7f0700ab;
        public static int ic_date=0x7f0700ac;
        public static int ic_delete=0x7f0700ad;
        public static int ic_gift=0x7f0700ae;
        public static int ic_history=0x7f0700af;
        public static int ic_home=0x7f0700b0;
        public static int ic_info=0x7f0700b1;
        public static int ic_launcher_background=0x7f0700b3;
        public static int ic_launcher_foreground=0x7f0700b4;
        public static int ic_lock=0x7f0700b5;
        public static int ic_logout=0x7f0700b6;
        public static int ic_notification=0x7f0700be;
        public static int ic_person=0x7f0700bf;
        public static int ic_phone=0x7f0700c0;
        public static int ic_profile=0x7f0700c1;
        public static int ic_refer=0x7f0700c2;
        public static int ic_refer_frend=0x7f0700c3;
        public static int ic_report=0x7f0700c4;
        public static int ic_telegram=0x7f0700c6;
        public static int ic_update=0x7f0700c7;
        public static int ic_verified_badge=0x7f0700c8;
        public static int ic_wallet=0x7f0700c9;
        public static int ic_wifi_off=0x7f0700ca;
        public static int im_bgs=0x7f0700cb;
        public static int image_not_found=0x7f0700cc;
        public static int input_background=0x7f0700ce;
        public static int iphone_button=0x7f0700cf;
        public static int loading_imag=0x7f0700d0;
        public static int profile_gradient=0x7f070119;
        public static int profile_image=0x7f07011a;
        public static int refer_img=0x7f07011b;
        public static int splash_screen_background=0x7f07011c;
        public static int telegram_gradient=0x7f07011d;
        private drawable() {
        }
    }
    public static final class font {
        public static int kalpurush_font=0x7f080000;
        private font() {
        }
    }
    public static final class id {
        public static int app_name=0x7f090052;
        public static int availablePointsValue=0x7f09005a;
        public static int bonusAmount=0x7f090063;
        public static int botAddressTextView=0x7f090064;
        public static int bottom_nav=0x7f090066;
        public static int btnClose=0x7f09006b;
        public static int btnCollect=0x7f09006c;
        public static int btnGoToLogin=0x7f09006d;
        public static int btnInvite=0x7f09006e;
        public static int btnRegister=0x7f09006f;
        public static int btn_ReferralCommission=0x7f090070;
        public static int btn_Register=0x7f090071;
        public static int btn_close=0x7f090072;
        public static int btn_coin_history=0x7f090073;
        public static int btn_confirm=0x7f090074;
        public static int btn_join=0x7f090075;
        public static int btn_login=0x7f090076;
        public static int btn_myRefer_list=0x7f090077;
        public static int btn_payment_history=0x7f090078;
        public static int btn_payment_request=0x7f090079;
        public static int btn_select=0x7f09007a;
        public static int btn_start_task=0x7f09007b;
        public static int btn_support=0x7f09007c;
        public static int btn_task_video=0x7f09007d;
        public static int c_prog=0x7f09007f;
        public static int checkbox_confirm=0x7f09008d;
        public static int coin_container=0x7f090096;
        public static int collectButton=0x7f090098;
        public static int collectedAmount=0x7f090099;
        public static int contact_button=0x7f09009d;
        public static int copyButton=0x7f0900a4;
        public static int descriptionTextView=0x7f0900b3;
        public static int dialog_message=0x7f0900ba;
        public static int etName=0x7f0900d9;
        public static int etNumber=0x7f0900da;
        public static int etPassword=0x7f0900db;
        public static int etReferralCode=0x7f0900dc;
        public static int et_payment_number=0x7f0900dd;
        public static int friendsCount=0x7f0900f0;
        public static int gridView=0x7f0900f8;
        public static int history_icon=0x7f0900ff;
        public static int holdCoinsValue=0x7f090100;
        public static int icon_award=0x7f090107;
        public static int icon_home=0x7f090109;
        public static int icon_profile=0x7f09010a;
        public static int icon_wallet=0x7f09010b;
        public static int image=0x7f09010f;
        public static int imageView=0x7f090110;
        public static int img_payment=0x7f090111;
        public static int instructionTextView=0x7f090116;
        public static int item_btn=0x7f09011a;
        public static int l=0x7f09011e;
        public static int l1=0x7f09011f;
        public static int lay_internet_error=0x7f090121;
        public static int lay_stock=0x7f090122;
        public static int load_prog=0x7f09012c;
        public static int logo=0x7f09012e;
        public static int main=0x7f090131;
        public static int main_container=0x7f090132;
        public static int message_notice=0x7f09014d;
        public static int nav_award=0x7f09016f;
        public static int nav_home=0x7f090171;
        public static int nav_profile=0x7f090173;
        public static int nav_wallet=0x7f090174;
        public static int not_found=0x7f090184;
        public static int notification_icon=0x7f090186;
        public static int openBotButton=0x7f09018c;
        public static int payProgressBar=0x7f0901a7;
        public static int payment_number=0x7f0901a8;
        public static int points_text=0x7f0901ac;
        public static int profileIcon=0x7f0901b0;
        public static int profile_image=0x7f0901b1;
        public static int profile_picture_container=0x7f0901b2;
        public static int progressPercent=0x7f0901b3;
        public static int progress_bar=0x7f0901b4;
        public static int re1=0x7f0901b9;
        public static int recyclerView=0x7f0901bb;
        public static int referralDate=0x7f0901bc;
        public static int referralName=0x7f0901bd;
        public static int referralNumber=0x7f0901be;
        public static int slogan=0x7f0901eb;
        public static int task_had_layout=0x7f090216;
        public static int tele_had_lay=0x7f090217;
        public static int telegram_icon=0x7f090218;
        public static int text_award=0x7f090220;
        public static int text_container=0x7f090221;
        public static int text_copy=0x7f090222;
        public static int text_home=0x7f090223;
        public static int text_profile=0x7f090227;
        public static int text_wallet=0x7f090228;
        public static int titleTextView=0x7f090232;
        public static int title_notice=0x7f090233;
        public static int tv1=0x7f090244;
        public static int tvInviteMsg=0x7f090245;
        public static int tvReferralCode=0x7f090246;
        public static int tv_bal=0x7f090247;
        public static int tv_coin=0x7f090248;
        public static int tv_coin_amount=0x7f090249;
        public static int tv_history_date=0x7f09024a;
        public static int tv_history_title=0x7f09024b;
        public static int tv_payment_message=0x7f09024c;
        public static int tv_payment_title=0x7f09024d;
        public static int tv_refcount=0x7f09024e;
        public static int tv_stock_status=0x7f09024f;
        public static int tv_tele_task=0x7f090250;
        public static int tv_total_withdraw=0x7f090251;
        public static int tv_uid=0x7f090252;
        public static int tv_warning=0x7f090253;
        public static int txtEndTime=0x7f090254;
        public static int txtMessage=0x7f090255;
        public static int txtTask=0x7f090256;
        public static int txtTitle=0x7f090257;
        public static int txt_coin_amount=0x7f090258;
        public static int txt_payment_date=0x7f090259;
        public static int txt_payment_status=0x7f09025a;
        public static int txt_payment_title=0x7f09025b;
        public static int txt_transaction_id=0x7f09025c;
        public static int update_button=0x7f090261;
        public static int update_image=0x7f090262;
        public static int update_text=0x7f090263;
        public static int user_name=0x7f090265;
        public static int user_number=0x7f090266;
        public static int username_text=0x7f090267;
        public static int verification_badge=0x7f090268;
        public static int view_circle=0x7f09026b;
        private id() {
        }
    }
    public static final class layout {
        public static int activity_coin_history=0x7f0c001c;
        public static int activity_login=0x7f0c001d;
        public static int activity_main=0x7f0c001e;
        public static int activity_payment_history=0x7f0c001f;
        public static int activity_refer_commission=0x7f0c0020;
        public static int activity_refer_list=0x7f0c0021;
        public static int activity_register=0x7f0c0022;
        public static int activity_splash=0x7f0c0023;
        public static int fragment_home=0x7f0c0034;
        public static int fragment_profile=0x7f0c0035;
        public static int fragment_refer_friend=0x7f0c0036;
        public static int fragment_withdraw=0x7f0c0037;
        public static int layout_account_block_dailog=0x7f0c003a;
        public static int layout_app_update_dailog=0x7f0c003b;
        public static int layout_coin_history=0x7f0c003c;
        public static int layout_dialog_payment_request=0x7f0c003d;
        public static int layout_item_user_work=0x7f0c003e;
        public static int layout_payment_history_item=0x7f0c003f;
        public static int layout_payment_method_item=0x7f0c0040;
        public static int layout_referral_item=0x7f0c0041;
        public static int layout_rules_work_alert=0x7f0c0042;
        public static int layout_support_notice=0x7f0c0043;
        public static int layout_telegram_bot_opener=0x7f0c0044;
        private layout() {
        }
    }
    public static final class mipmap {
        public static int ic_launcher=0x7f0e0000;
        public static int ic_launcher_foreground=0x7f0e0001;
        public static int ic_launcher_round=0x7f0e0002;
        private mipmap() {
        }
    }
    public static final class string {
        public static int app_name=0x7f10001c;
        public static int hello_blank_fragment=0x7f100035;
        private string() {
        }
    }
    public static final class style {
        public static int Base_Theme_NewVersionApp=0x7f110078;
        public static int Theme_App_Splash=0x7f11020c;
        public static int Theme_NewVersionApp=0x7f110276;
        private style() {
        }
    }
    public static final class xml {
        public static int backup_rules=0x7f130000;
        public static int data_extraction_rules=0x7f130001;
        private xml() {
        }
    }
}
