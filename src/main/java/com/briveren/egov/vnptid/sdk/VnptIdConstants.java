/*
 * Compile-time constants for a login and registration flow: server addresses and path fragments,
 * response markers, user-attribute keys and labels, Intent and Bundle keys, and JavaScript
 * snippets written as javascript: URLs for a login web page. The class holds no state and no
 * methods. Every field is static final with a constant initializer, so callers inline the values
 * when they compile and must be rebuilt after any change. Strings containing %n$s markers are
 * templates to fill with String.format; the rest are used as they stand.
 */
package com.briveren.egov.vnptid.sdk;

public class VnptIdConstants {
    /**
     * SDK login mobile
     */
    public static final String CLIENT_CONFIG = "clientConfig";
    /**
     * url
     */
    public static final String URL_REGISTER_VNPT_ID_LOADING = "https://signup.example/register";
    public static final String URL_REGISTER_VNPT_ID_SUCCESS = "https://signup.example/success";

    public static final String URL_LOGIN_VNPT_ID = "https://login.example/authenticationendpoint/consent.jsp";
    public static final String URL_LOGIN_VNPT_ID_RETRY_DATA_KEY = "https://login.example/authenticationendpoint/retry.do";
    /**
     * Begins with an ampersand, so it can only follow an address that already has a query string,
     * and the value goes right after the equals sign.
     */
    public static final String URL_LOGIN_VNPT_ID_KEY_LOGIN = "&keyLogin=";
    public static final String URL_LOGIN_VNPT_ID_AUTHORIZEENDPOINT = "https://login.example/authenticationendpoint/login.do";
    /**
     * The type=... fragments carry no leading ? or &, so whoever appends them supplies the
     * separator; as plain text they can also be searched for inside a loaded address.
     */
    public static final String URL_LOGIN_VNPT_ID_PHONE_OTP = "type=phoneOtp";
    public static final String URL_LOGIN_VNPT_ID_TOUCH_ID = "type=TouchId";

    public static final String URL_LOGIN_VNPT_ID_AUTHORIZE = "https://login.example/oauth2/authorize";
    public static final String URL_LOGIN_VNPT_ID_PHONE_3G = "type=3G";
    /**
     * The base ends with a slash, so appending URL_SERVER_COOKIE, which has none at its start,
     * gives exactly one separator; the paths starting with a slash below would double it on this
     * base.
     */
    public static final String URL_SERVER_3G_4G = "http://idadmin.example/";

    public static final String URL_SERVER_AUTH_PHONE = "https://signup.example/api/auth/phone";
    /**
     * Ends with a slash, so a following path segment is appended directly.
     */
    public static final String URL_SERVER_GENERATE_CAPTCHA = "https://signup.example/api/register/";
    public static final String URL_SERVER_COOKIE = "api/oauth2/";
    public static final String URL_SERVER_GET_COOKIE = "/oauth2/cookie/get";
    public static final String URL_SERVER_SEND_COOKIE = "/oauth2/cookie/send";
    public static final String URL_SERVER_OAUTH2 = "/oauth2/";
    /**
     * URL_SERVER_OAUTH2 is the common prefix of the cookie and refresh-token paths above.
     */
    public static final String URL_SERVER_REFRESH_TOKEN = "/oauth2/refreshtoken";
    /**
     * String response
     */
    public static final String RESPONSE_206 = "206";
    /**
     * Both response markers are strings, so a numeric status must become text, 206 to "206",
     * before an equals comparison.
     */
    public static final String RESPONSE_SUCCESS = "SUCCESS";
    /**
     * address level values
     */
    public static final int PARENT_ID_VALUE_DEFAULT = -1;
    /**
     * The address levels 1, 2 and 3 and the default 4 are distinct, and PARENT_ID_VALUE_DEFAULT of
     * -1 lies outside that range, so it cannot match any of them.
     */
    public static final int STATE_VALUE_STORE = 1;
    public static final int WRAD_VALUE_STORE = 3;
    public static final int STATE_VALUE_DEFAULT = 4;
    public static final int DISTTRIC_VALUE_STORE = 2;

    /**
     * value attributes userinfo
     */
    public static final String ATTRIBUTES_HO_VA_TEN = "cn";
    /**
     * These Vietnamese labels must match exactly, diacritics included, if used as keys;
     * ATTRIBUTES_HO_VA_TEN instead holds a short attribute key.
     */
    public static final String ATTRIBUTES_GIOI_TINH = "Giới tính";
    public static final String ATTRIBUTES_GIOI_TINH_NAM = "Nam";
    /**
     * Each gender label pairs with a code held as a string: ATTRIBUTES_GIOI_TINH_NAM with "1" and
     * ATTRIBUTES_GIOI_TINH_NU with "2"; ATTRIBUTES_UNKNOWN has no paired code.
     */
    public static final String ATTRIBUTES_GIOI_TINH_NAM_NUMBER = "1";
    public static final String ATTRIBUTES_GIOI_TINH_NU = "Nữ";
    public static final String ATTRIBUTES_GIOI_TINH_NU_NUMBER = "2";
    public static final String ATTRIBUTES_UNKNOWN = "Không xác định";
    public static final String ATTRIBUTES_DATE_BIRTH = "Ngày sinh";
    public static final String ATTRIBUTES_NOI_SINH = "Nơi sinh";
    public static final String ATTRIBUTES_QUE_QUAN = "Quê quán";
    public static final String ATTRIBUTES_THUONG_TRU = "Địa chỉ thường trú";
    public static final String ATTRIBUTES_ADDRESS = "Địa chỉ hiện tại";
    public final static String SO_CMT = "Số CMT";
    public final static String SO_CCCD = "Căn cước công dân";

    /**
     * Type names are case-sensitive; note the capital P in "datePicker".
     */
    public static final String ATTRIBUTES_COMBOBOX = "combobox";
    public static final String ATTRIBUTES_DATEPICKER = "datePicker";

    /**
     * name userinfo Default
     */
    public static final String ATTRIBUTES_NAME_BIRTH_PLACE = "birthPlace";
    public static final String ATTRIBUTES_NAME_DATE_OF_BIRTH = "dateOfBirth";
    public static final String ATTRIBUTES_NAME_GENDER = "gender";
    public static final String ATTRIBUTES_NAME_MAIL = "mail";
    public static final String ATTRIBUTES_NAME_MOBILE = "mobile";
    public static final String NAME_ATTRIBUTES_CURENT_ADDRESS = "currentAddress";
    public static final String NAME_ATTRIBUTES_PERMANENT = "permanentAddress";
    public static final String NAME_ATTRIBUTES_HOME_TOWN = "homeTown";
    /**
     * Holds the same "birthPlace" as ATTRIBUTES_NAME_BIRTH_PLACE, so the two compare equal.
     */
    public static final String NAME_ATTRIBUTES_BIRTH = "birthPlace";
    /**
     * Address part keys follow one pattern: ward, district, state or street plus the capitalised
     * address name, so "ward" + "PermanentAddress" gives "wardPermanentAddress"; a new address
     * type should keep it.
     */
    public static final String NAME_ATTRIBUTES_WARD_PERMANENT = "wardPermanentAddress";
    public static final String NAME_ATTRIBUTES_DISTRIC_PERMANENT = "districtPermanentAddress";
    public static final String NAME_ATTRIBUTES_STATE_PERMANENT = "statePermanentAddress";
    public static final String NAME_ATTRIBUTES_STREET_PERMANENT = "streetPermanentAddress";

    public static final String NAME_ATTRIBUTES_WARD_CURENT_ADDRESS = "wardCurrentAddress";
    public static final String NAME_ATTRIBUTES_DISTRIC_CURENT_ADDRESS = "districtCurrentAddress";
    public static final String NAME_ATTRIBUTES_STATE_CURENT_ADDRESS = "stateCurrentAddress";
    public static final String NAME_ATTRIBUTES_STREET_CURENT_ADDRESS = "streetCurrentAddress";
    public static final String NAME_ATTRIBUTES_WARD_HOME_TOWN = "wardHomeTown";
    public static final String NAME_ATTRIBUTES_DISTRIC_HOME_TOWN = "districtHomeTown";
    public static final String NAME_ATTRIBUTES_STATE_HOME_TOWN = "stateHomeTown";
    public static final String NAME_ATTRIBUTES_STREET_HOME_TOWN = "streetHomeTown";

    public static final String NAME_ATTRIBUTES_WARD_BIRTH = "wardBirthPlace";
    public static final String NAME_ATTRIBUTES_DISTRIC_BIRTH = "districtBirthPlace";
    public static final String NAME_ATTRIBUTES_STATE_BIRTH = "stateBirthPlace";
    public static final String NAME_ATTRIBUTES_STREET_BIRTH = "streetBirthPlace";

    public static final String NAME_HIGHLIGHT_DEFAUT = "Đặt làm mặc định";
    /**
     * Starts with "- ", so it reads as a suffix when appended after a name.
     */
    public static final String NAME_HIGHLIGHT_DEFAUT_SET = "- Mặc định";

    public static final String NAME_AUTHENTICATOR_NAME_MOBILE = "Xác thực bằng số điện thoại";
    public static final String NAME_AUTHENTICATOR_NAME_SMS = "Xác thực bằng tin nhắn SMS";
    public static final String NAME_AUTHENTICATOR_PASSWORD_SMS = "Xác thực bằng mật khẩu, tin nhắn SMS";
    public static final String NAME_AUTHENTICATOR_NAME_PASSWORD = "Xác thực bằng mật khẩu";
    public static final String NAME_AUTHENTICATOR_ACCOUT_PASSWORD = "Xác thực bằng tài khoản, mật khẩu";

    public static final String NAME_AUTHENTICATOR_TYPE_STATUS_ACCOUT = "Đổi tên tài khoản";
    /**
     * The STATUS fields hold display text, while the other TYPE fields hold uppercase codes:
     * "ACCOUNT_PASS", "PASSWORD" and "SMS".
     */
    public static final String NAME_AUTHENTICATOR_TYPE_CHANGE_ACCOUT_PASSWORD = "ACCOUNT_PASS";
    public static final String NAME_AUTHENTICATOR_TYPE_STATUS_PASS = "Đổi mật khẩu";
    public static final String NAME_AUTHENTICATOR_TYPE_PASSWORD = "PASSWORD";
    public static final String NAME_AUTHENTICATOR_TYPE_SMS = "SMS";
    /**
     * key Intent
     */
    public static final String INTENT_OBJECT_CONFIG = "OBJECT_CONFIG_SP";
    public static final String INTENT_APP_NAME_USED_SDK = "APP_NAME_USED_SDK";
    /**
     * Intent keys mostly come in pairs, a request name and the same name plus _RESULT, as
     * "GET_ACCESS_TOKEN" and "GET_ACCESS_TOKEN_RESULT"; rename both sides together.
     */
    public static final String INTENT_GET_ACCESS_TOKEN = "GET_ACCESS_TOKEN";
    public static final String INTENT_GET_ID_TOKEN = "GET_ID_TOKEN";
    public static final String INTENT_GET_ID_TOKEN_RESULT = "GET_ID_TOKEN_RESULT";
    public static final String INTENT_GET_ACCESS_TOKEN_RESULT = "GET_ACCESS_TOKEN_RESULT";
    public static final String INTENT_GET_COOKIE_OTP = "GET_COOKIE_OTP";
    public static final String INTENT_COOKIE_OTP = "COOKIE_OTP";
    public static final String INTENT_GET_COOKIE_OTP_RESULT = "GET_COOKIE_OTP_RESULT";
    /**
     * The field name has GET twice, but the value "GET_REFRESH_TOKEN" has it once.
     */
    public static final String INTENT_GET_GET_REFRESH_TOKEN = "GET_REFRESH_TOKEN";
    public static final String INTENT_GET_GET_REFRESH_TOKEN_RESULT = "GET_REFRESH_TOKEN_RESULT";
    public static final String INTENT_REFRESH_TOKEN_SUPER = "REFRESH_TOKEN_SUPER";
    public static final String INTENT_ID_TOKEN_SUPER = "ID_TOKEN_SUPER";
    public static final String INTENT_GET_USER_INFO = "GET_USER_INFO";
    /**
     * The value "GOTO_SDK_USER_PROFILE" differs from the field name, so search by value when
     * tracing senders and receivers.
     */
    public static final String INTENT_GOTO_INFOR_PROFILE = "GOTO_SDK_USER_PROFILE";
    public static final String INTENT_GOTO_MAPPING_ACCOUNT = "GOTO_MAPPING_ACCOUNT";
    public static final String INTENT_GET_MAPPING_ACCOUNT_RESULT = "GET_MAPPING_ACCOUNT_RESULT";
    public static final String INTENT_GET_USER_INFO_RESULT = "GET_USER_INFO_RESULT";
    public static final String INTENT_LOGOUT_SDK = "LOGOUT_SDK";
    public static final String INTENT_LOGOUT_SDK_RESULT = "LOGOUT_SDK_RESULT";
    public static final String INTENT_SHARE_TOKEN_LOGIN = "SHARE_TOKEN_LOGIN";
    public static final String INTENT_PHONE_NUMBER_NEW = "NEW_PHONE_NUMBER";
    public static final String INTENT_RELOGIN = "RELOGIN";
    public static final String INTENT_GOTO_AUTHEN_METHOD = "GOTO_AUTHEN_METHOD";
    public static final String INTENT_UPDATE_FROM_ACCOUNT_LINK = "UPDATE_FROM_ACCOUNT_LINK";



    public static final String INTENT_LOGOUT_SUCCES = "LOGOUT_SUCCES";
    public static final String INTENT_CLIENT_INFO = "CLIENT_INFO";

    /**
     * key Intent bundler
     */
    public static final String BUNDER_ARGUMENTS_STRING_DEFAUT_DIALOG = "ARGUMENTS_STRING_DEFAUT_DIALOG";
    /**
     * Bundle argument keys; sender and receiver must use the same constant.
     */
    public static final String BUNDER_ARGUMENTS_TYPE_DIALOG = "ARGUMENTS_TYPE_DIALOG";
    /**
     * login retry
     */
    public static final String CODE_ID_LOGIN = "code_id_login";
    /**
     * SPACE
     */
    public static final String EMPTY = "";
    /**
     * The same character the login scripts below put between username and password.
     */
    public static final String SPACE_CLIENT = ":";

    /**
     * Login fingerprint
     */
    public static final String LOGIN_FINGER_LOCAL = "LOCAL ";
    /**
     * LOGIN_FINGER_LOCAL keeps a trailing space, so "LOCAL " + "user1" gives "LOCAL user1" with no
     * separator added.
     */
    public static final String LOGIN_FINGER_AUTHENTICATOR = "FingerPrintAuthenticator";
    /**
     * These two mark a value in a returned address: in ...?code=abc&session_state=xyz, the text
     * between "code=" and "&session_state" is abc.
     */
    public static final String LOGIN_URL_SESSION_STATE = "&session_state";
    public static final String LOGIN_URL_CODE = "code=";
    /**
     * attributes login success
     */
    public static final String OAUTH_USERINFOR = "oauth2/userinfo";
    /**
     * Assurance levels are the strings "1" to "4", compared as text.
     */
    public static final String VALUE_LOA_1 = "1";
    public static final String VALUE_LOA_2 = "2";
    public static final String VALUE_LOA_3 = "3";
    public static final String VALUE_LOA_4 = "4";

    /**
     * fragment on Login
     */
    public static final String LOGIN_URL_CHECK_SAVE_PASSWORD = "javascript:document.getElementById(\"chkSavePassword\").addEventListener(\"click\", function(){\n" +
            "Android.statusCheck(document.getElementById(\"chkSavePassword\").checked);});";
    /**
     * These scripts call methods on a global object named Android (statusCheck, getUserPass,
     * deleteTouchId), so they only work once such an object exists in the page. Each one adds a
     * new listener, so loading one twice makes the handler fire twice.
     */
    public static final String LOGIN_URL_GET_USERPASS_PASSWORD = "javascript:document.getElementById(\"btnLoginUsername\").addEventListener(\"click\", function(){\n" +
            "Android.getUserPass(document.getElementById(\"username\").value + \":\" + document.getElementById(\"password\").value);});";
    /**
     * This variant calls getUserPass at once instead of adding a listener.
     */
    public static final String LOGIN_URL_GET_USERPASS_PASSWORD_KEYEVENT = "javascript:Android.getUserPass(document.getElementById(\"username\").value + \":\" + document.getElementById(\"password\").value);";
    /**
     * keyCode 13 is Enter, so pressing Enter in the password field sends the same joined pair as
     * clicking the login button.
     */
    public static final String LOGIN_URL_GET_USERPASS_PASSWORD_INPUT_EVENT = "javascript:document.getElementById(\"password\").addEventListener(\"keypress\", function(event){\n"
            + " if (event.keyCode === 13)" +
            "Android.getUserPass(document.getElementById(\"username\").value + \":\" + document.getElementById(\"password\").value);});";
    /**
     * Positional templates for String.format. The biometric one takes four arguments:
     * String.format(LOGIN_URL_BIOMETRIC_LOGIN, "a", "b", "c", "d") gives
     * javascript:handleUsernameAuthenticator("a","b","c","d"), with each argument placed inside
     * double quotes as given.
     */
    public static final String LOGIN_URL_BIOMETRIC_LOGIN = "javascript:handleUsernameAuthenticator(\"%1$s\",\"%2$s\",\"%3$s\",\"%4$s\")";
    public static final String LOGIN_URL_AUTO_LOGIN = "javascript:registerLogin(\"%1$s\")";
    public static final String LOGIN_URL_SET_USER_PASS = "javascript:setUsernamePassword(\"%1$s\",\"%2$s\")";
    public static final String LOGIN_URL_DELETE_TOUCH_ID = "javascript:document.getElementById(\"btn-submit-error\").addEventListener(\"click\", function(){\n" +
            "Android.deleteTouchId();});";
    /**
     * Here %1$s is unquoted, so the argument becomes a raw script literal: true gives
     * javascript:setRememberMe(true).
     */
    public static final String LOGIN_URL_SET_REMEMBER_PASS = "javascript:setRememberMe(%1$s)";
    public static final String LOGIN_URL_PHONE_SET_NUMBER = "javascript:setValueInput(\"%1$s\",\"%2$s\");";
    /**
     * The FACEID script hides its div, while the 3G and FINGER scripts show theirs.
     */
    public static final String LOGIN_URL_LOAD_FACEID = "javascript:hideDiv('DivFaceId')";
    public static final String LOGIN_URL_LOAD_3G = "javascript:showDiv('Div3G')";
    public static final String LOGIN_URL_LOAD_FINGER = "javascript:showDiv('DivFingerPrint')";
    /**
     * The listener calls btnFingerprint.performClick() and the 3G one calls
     * btn3G4G.performClick(), names equal to BUTTON_FINGERPRINT and BUTTON_3G_4G. The 3G listener
     * attaches to element id "btn3G", not "btn3G4G".
     */
    public static final String LOGIN_URL_LOAD_TOUCH_LISTENER = "javascript:document.getElementById(\"btnFingerprint\").addEventListener(\"click\", function(){\n" +
            "btnFingerprint.performClick()});";
    public static final String LOGIN_URL_LOAD_TOUCH_3G_4G = "javascript:document.getElementById(\"btn3G\").addEventListener(\"click\", function(){\n" +
            "btn3G4G.performClick()});";
    public static final String LOGIN_URL_3G_4G_LOGIN = "javascript:login5G(\"%1$s\")";
    /**
     * login page button names
     */

    public static final String BUTTON_3G_4G = "btn3G4G";
    public static final String BUTTON_FINGERPRINT = "btnFingerprint";
    public static final String BUTTON_DELETE_FINGERPRINT = "btnDeleteFingerprint";
    /**
     * SMS_ OTP
     */
    public static final int SMS_CONSENT_REQUEST = 2;
    /**
     * title dialog
     */
    public static final String APP_NAME_SDK_DEFAUT = "Sample ID";
    /**
     * time
     */
    public static final long START_TIME_IN_MILLIS = 420000;

    /**
     * goto MAPPING-ACCOUNT
     */
    public static final String GOTO_MAPPING_ACCOUNT_ADD = "add";
    /**
     * "add:mytv" is "add" followed by a colon, so startsWith("add") matches both values while
     * equals tells them apart.
     */
    public static final String GOTO_MAPPING_ACCOUNT_ADD_MYTV = "add:mytv";
    public static final String GOTO_MAPPING_ACCOUNT_LIST = "list";

    /**
     * key alias
     */
    public static final String KEY_NAME_ALIAS = "VnptIdSDKAlias";
    /**
     * KEY_NAME_USER_PASS begins with the whole of KEY_NAME_ALIAS, so a prefix match on the first
     * also matches the second.
     */
    public static final String KEY_NAME_USER_PASS = "VnptIdSDKAliasUserPass";
    public static final String KEY_SPACE_ALIAS = "/";
}
