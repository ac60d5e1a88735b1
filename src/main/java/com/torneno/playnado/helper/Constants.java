/*
 * Keeps the server endpoint addresses in one place as string constants, each built by appending a
 * script name to BASE_URL. Code that makes requests reads these fields directly, and nothing here
 * is computed beyond that concatenation.
 */
package com.torneno.playnado.helper;

public class Constants {
    /**
     * The base ends in a slash, so each endpoint below joins to it with no separator. Changing
     * this base moves every endpoint with it.
     */
    public static final String BASE_URL = "https://app-server.example/teastgem/";
    /**
     * Being static final and built only from literals, each value is a constant that cannot change
     * at runtime.
     */
    public static final String BASE_HOME_USER_DATA = BASE_URL+"user_home_data.php";
    public static final String LOGIN_URL = BASE_URL+"account_login.php";
    public static final String GET_REFER_BOUNS_AMOUNT = BASE_URL+"get_referral_bonus_amount.php";
    public static final String REGISTER_URL = BASE_URL+"account_register.php";
    public static final String PAYMENT_METHOD = BASE_URL+"payment_method_list.php";
    public static final String REFER_HISTORY = BASE_URL+"refer_list.php";
    public static final String PAYMENT_REQUEST = BASE_URL+"payment_request.php";
    public static final String BASE_GAME_LIST = BASE_URL+"game_list.php";
    public static final String GAME_COINE_UPDATE = BASE_URL+"game_coin_update.php";
    public static final String WALLET_USER_DATA = BASE_URL+"wallet_data_get.php";
    public static final String COIN_HISTORY = BASE_URL+"coin_history.php";
    public static final String PAYMENT_HISTORY = BASE_URL+"payment_history.php";
    public static final String MY_PROFILE = BASE_URL+"user_profile_data.php";
    public static final String NOTIFICATION_LIST = BASE_URL+"notification_list.php";
    public static final String GET_USER_WORKS = BASE_URL+"get_user_works.php";
    public static final String SYNC_WORK = BASE_URL+"sync_works.php";
    public static final String CLAIM_REFER_OFFER = BASE_URL+"claim_referral_offers.php";
    public static final String REFERRAL_COMMISSON_GET = BASE_URL+"get_referralsco.php";
    public static final String COLLECT_AVAILABLE = BASE_URL+"refcoincollect_available.php";
    public static final String BREAK_TIMER_SER = BASE_URL+"work_break_timer.php";
    public static final String INAPP_NOTICE = BASE_URL+"inapp_notice_get.php";
    public static final String INAPP_NOTICE_UPDATE_STATUS = BASE_URL+"inapp_notice_update_status.php";


}
