/*
 * Holds app version and device identity strings, each nullable and defaulting to null.
 */
package com.braravan.model

data class DeviceDetails (
        var appVersion: String? = null,
        var deviceID: String? = null,
        var deviceOS: String? = null,
        var deviceName: String? = null
)
