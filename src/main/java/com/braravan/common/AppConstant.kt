/*
 * Holds app-wide constants in one singleton object: string keys, integer request codes, paging
 * sizes, org and portal ids, and lists of file formats and MIME types. The keys are compile-time
 * constants. The page sizes, ids and arrays are mutable properties, so any assignment to them is
 * seen by every reader in the process from then on.
 */
package com.braravan.common

object AppConstant {
    /**
     * Const values are copied into each use at compile time. What matters is the string, not the
     * name, and several differ, such as AUTH_TOKEN being "access_token" and AWARDS_ENABLED being
     * "award_enabled".
     */
    const val IS_LOGIN = "is_login"
    const val USER_NAME = "user_name"
    const val USER_EMAIL = "user_email"
    const val ENCRYPTED_ORG_ID = "encrypted_org_id"
    const val ORG_ID = "org_id"
    const val USER_ID = "user_id"
    const val USER_PASSWORD = "user_password"
    const val AUTH_TOKEN = "access_token"
    const val TOKEN_EXPIRES_IN = "token_expires_in"
    const val TOKEN_EXPIRES_IN_MINUTES = "auth_token_expires_in_minutes"
    const val GE_TC_CALLED = "ge_tc_details"
    const val TOKEN_REFRESH = "auth_refresh_token"
    const val GE_PRIVACY_POLICY = "ge_privacy_policy"
    const val GE_ALLOW_TO_SMS = "ge_allow_to_sms"
    const val RAVEN_TERMS_CONDITIONS = "ge_tc"
    const val DTC_ID = "dtc_id"
    const val DTC_MESSAGE = "dtc_message"
    const val DTC_MESSAGE_CODE = "dtc_message_code"
    const val SESSION_ID = "session_id"
    const val TOKEN_ALARM_FLAG = "token_alarm_flag"
    const val REMEMBER_ME = "remember_me"
    const val SEARCH_ENABLED  = "search_enabled"
    const val ASSESSMENT_ENABLED = "assessment_enabled"
    const val TAKE_ASSESSMENT_ENABLED = "take_assessment_enabled"
    const val GRADE_ASSESSMENT_ENABLED = "grade_assessment_enabled"
    const val AWARDS_ENABLED = "award_enabled"
    const val CHANNEL_ENABLED = "channel_enabled"
    const val OFFLINE_ACCESS = "offline_access"
    const val PORTAL_URL = "portal_url"
    const val SEARCH_TITLE = "search_title"
    const val SEARCH_HINT = "search_hint"
    const val TAB_POS = "tab_pos"
    const val IS_VIEWS = "is_views"
    const val IS_RATINGS = "is_ratings"
    const val IS_FAVOURITES = "is_favourites"
    const val IS_CONTENT_TYPE = "is_content_type"
    const val CHANNEL_NAME = "channel_name"
    const val SHOW_AWARDS_POP_UP = "show_award_popup"
    const val IS_COMMENTS = "is_comments"


    /**
     * All twenty codes are distinct and run from 1000 to 1019 with no gaps; a new code must take
     * an unused value or it cannot be told apart from an existing one.
     */
    val LP_COMMENTS_REQUEST_CODE = 1000
    val FILE_UPLOAD_REQUEST = 1001
    val FILE_UPLOAD_REQUEST_CODE = 1002
    val MEDIA_RECORDER_REQUEST = 1003
    val VIDEO_UPLOADING_REQUEST_CODE = 1004
    val GDPR_REQUEST = 1005
    val VIDEO_RECORDING_REQUEST_CODE = 1006
    val GRADE_ASSESSMENT_REQUEST_CODE = 1007
    val MY_PERMISSIONS_REQUEST_STORAGE:Int = 1008
    val LP_CONTENT_LAUNCH_REQUEST_CODE = 1009
    val NOTIFICATION_SURVEY_READ_REQUEST = 1010
    val REQUEST_CODE_QUESTION = 1011
    val RESUBMISSION_ASSESSMENT_REQUEST_CODE = 1012
    val TAKE_ASSESSMENT_REQUEST_CODE = 1013
    val AWARDS_REQUEST_CODE = 1014
    val COMMENT_EDIT_REQUEST_CODE = 1015
    val CHANGE_PASSWORD_REQUEST_CODE = 1016
    val ASSESSMENT_RESULT = 1017
    val FROM_DOWNLOAD = 1018
    val FAVORITE_UPDATE = 1019



    /**
     * Page sizes are kept as strings, not numbers, and being var they can be changed at runtime
     * for the whole process.
     */
    var LP_PAGE_SIZE = "20"
    var CHANNEL_PAGE_SIZE = "16"
    var CATALOG_PAGE_SIZE = "16"
    var ASSESSMENT_PAGE_SIZE = "20"


    /**
     * Both start empty and hold whatever was last assigned to them.
     */
    var GEOrgId : String = ""
    var GEPortalId : String = ""


    var unSupportFileFormat: Array<String> = arrayOf(
        "SWF",
        "WMV",
        "AVI",
        "ZipArchive",
        "Survey",
        "Labs",
        "ConfluentLabs"
    )
    /**
     * Same as unSupportFileFormat except that SWF and Survey are absent.
     */
    var LPUnSupportFileFormat: Array<String> = arrayOf(
        "WMV",
        "AVI",
        "ZipArchive",
        "Labs",
        "ConfluentLabs"
    )


    var MIME_TYPES: Array<String> = arrayOf(
        "application/pdf",
        "image/png",
        "image/jpeg",
        "text/*",
        "text/plain",
        "text/html",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.template",
        "application/msword",
        "application/vnd.ms-excel",
        "application/vnd.ms-powerpoint",
        "application/vnd.oasis.opendocument.text",
        "audio/mpeg",
        "video/3gpp",
        "video/mp4",
        "video/webm",
        "video/quicktime"
    )
}
