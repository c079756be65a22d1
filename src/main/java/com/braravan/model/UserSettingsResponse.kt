/*
 * Holds a user-settings response as a tree of mutable data classes. The outer response carries a
 * result, an error flag and a code. The result carries one settings record, which nests a top-menu
 * block, a home-page block and lists of message and award entries. Nothing here has behaviour
 * beyond what Kotlin generates for data classes, so callers read values by walking the nesting and
 * null-checking each level. Every property is nullable and has a default, so any instance can be
 * built with no arguments and then filled in field by field.
 */
package com.braravan.model

/**
 * Because every constructor parameter has a default, the JVM class also gets a no-argument
 * constructor. hasErrors and code default to false and 0 rather than null, so after construction
 * an absent value looks the same as an explicit false or 0. Only result starts as null.
 */
data class UserSettingsResponse constructor(
    var result: UserSettingResult? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
) {
    /**
     * This class is nested without the inner keyword, so it can be built on its own without an
     * outer response. dtcSettings starts null, so callers must null-check it before reading any
     * setting.
     */
    data class UserSettingResult constructor(
        var dtcSettings: DtcSettings? = null,
    ) {
        /**
         * Equality, hashCode and copy cover all constructor properties, including the three nested
         * objects and the two lists, which compare by content. Since every field is a var,
         * changing one after the instance is placed in a hash-based collection changes its hash
         * code. isActiveOrg, isActiveUser and isDefault are typed Int rather than Boolean, so
         * callers compare them as numbers.
         */
        data class DtcSettings constructor(
            var adminSettingId: Int? = 0,
            var orgId: Int? = 0,
            var userId: Int? = 0,
            var name: String? = null,
            var category: String? = null,
            var type: String? = null,
            var permissionType: Int? = 0,
            var permissionId: Int? = 0,
            var isOfflineAccess: Boolean? = false,
            var isUserCuration: Boolean? = false,
            var isComment: Boolean? = false,
            var isRatings: Boolean? = false,
            var isViews: Boolean? = false,
            var isFavorites: Boolean? = false,
            var isRating: Boolean? = false,
            var isMostPopular: Boolean? = false,
            var isHighestRated: Boolean? = false,
            var subscriptionId: Int? = 0,
            var channelDisplay: Int? = 0,
            var topMenu: TopMenu? = null,
            var dropDownMenu: Boolean? = false,
            var createdBy: String? = null,
            var createdDate: String? = null,
            var organization_Name: String? = null,
            var isActive: Boolean? = false,
            var isDraft: Boolean? = false,
            var tokenId: Int? = 0,
            var userIdentityId: Int? = 0,
            var learningpath: Int? = 0,
            var isActiveOrg: Int? = 0,
            var isActiveUser: Int? = 0,
            var isDefault: Int? = 0,
            var dtcMessageInformation: List<DtcMessageInformation>?=null,
            var homePageSettings: HomePageSettings? = null,
            var isContentType: Boolean? = false,
            var awardTemplate:List<AwardTemplate>?=null,
            var takeAssessmentEnabled: Boolean? = false,
            var gradeAssessmentEnabled: Boolean? = false,
            var videoAssessmentEnabled: Boolean? = false,
            var gdprEnabled: Boolean? = false,
            var isTermsAndCondition: Boolean? = false,
            var gdprUrl: String? = null,
            var termsAndConditionUrl: String? = null,
            var termsAndConditionCheckboxText: String? = null,
            var privacyPolicyCheckboxText: String? = null,
            var privacyRulesCheckboxText: String? = null,
            var termsAndConditionsMessage: String? = null,
            var serverDate: String? = null,
            var mobileTemplate: String? = null
        ) {
            // userId here is a String, while DtcSettings.userId is an Int, so comparing the two
            // needs a conversion. String fields such as home pair with separate flags such as
            // isHomeEnabled, and each defaults independently to null or false. isAssessmentEnabled
            // is an Int, unlike the other enabled flags.
            data class TopMenu constructor(
                var adminSettingId: Int? = 0,
                var orgId: Int? = 0,
                var userId: String? = null,
                var home: String? = null,
                var channel: String? = null,
                var favorite: String? = null,
                var subscription: String? = null,
                var learningPath: String? = null,
                var advanceSearch: String? = null,
                var catalog: String? = null,
                var isHomeEnabled: Boolean? = false,
                var isChannelEnabled: Boolean? = false,
                var isFavoriteEnabled: Boolean? = false,
                var isSubscriptionEnabled: Boolean? = false,
                var isLearningPathEnabled: Boolean? = false,
                var isAdvanceSearchEnabled: Boolean? = false,
                var library: String? = null,
                var isMobileLibrary: Boolean? = false,
                var mobileLibrary: String? = null,
                var isCatalogEnabled: Boolean? = false,
                var isAssessmentEnabled: Int? = 0,
                var awards: String? = null,
                var isAwardsEnabled: Boolean? = false,
                var isNotificationEnabled: Boolean? = false
            )
            // carouselCount and pageSize default to 0, so any consumer that sizes or divides by
            // them must handle zero. tagIds, displayOrders and paymentModeList are held as single
            // Strings rather than lists, so any splitting is left to callers.
            data class HomePageSettings constructor(
                var adminSettingId: Int? = 0,
                var fullPageBanner: Boolean? = false,
                var standardBanner: Boolean? = false,
                var advanceSearchContent: Boolean? = false,
                var featuredPresenterContent: Boolean? = false,
                var searchInHeader: Boolean? = false,
                var searchInBanner: Boolean? = false,
                var showCart: Boolean? = false,
                var carouselCount: Int? = 0,
                var mostPopular: Boolean? = false,
                var highestRated: Boolean? = false,
                var channel: Boolean? = false,
                var learningPath: Boolean? = false,
                var sliderMenuName: String? = null,
                var isMetadata: Boolean? = false,
                var tagIds: String? = null,
                var carouselType: Int? = 0,
                var template: Int? = 0,
                var featured: Boolean? = false,
                var pageSize: Int? = 0,
                var searchPlaceHolder: String? = null,
                var recentlyAdded: Boolean? = false,
                var isCreditCardPayment: Boolean? = false,
                var displayOrders: String? = null,
                var paymentModeList: String? = null,
                var packagePageHeader: String? = null,
                var staticMenuId: Int? = 0,
                var upgradeButtonTitle: String? = null,
                var showSliderMenu: Boolean? = false,
                var licensePurchaseTitle: String? = null,
                var redeemLicenseTitle:String? = null,
                var showLicensePurchaseLink: Boolean? = false,
                var awards: String? = null,
                var isAwardsEnabled: Boolean? = false,
                var isNotificationEnabled: Boolean? = false
            )
            // Both fields may be null. A settings record holds these entries in a nullable list,
            // so callers must handle it being absent as well as empty.
            data class DtcMessageInformation constructor(
                var messageCode: String? = null,
                var message: String? = null
            )
            // templateCode and leaderBoardTemplateId default to 0, so a freshly built entry cannot
            // be told apart from one given 0 explicitly.
            data class AwardTemplate constructor(
                var templateCode: Int? = 0,
                var leaderBoardTemplateId: Int? = 0,
                var message: String? = null,
                var imageUrl: String? = null
            )
        }
    }
}
