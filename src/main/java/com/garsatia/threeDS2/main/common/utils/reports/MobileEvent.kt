package com.garsatia.threeDS2.main.common.utils.reports

/**
 * The transaction and app details every reported event carries.
 */
abstract class MobileEvent {
    /**
     * Declared var, so the fields can be filled in after the event is created.
     */
    abstract var threeDsServerTransactionId: String
    abstract var acsRefNumber: String
    abstract var acsUrl: String
    abstract var appVersion: String
    abstract var libVersion: String
    abstract var sdkAppId: String
}
