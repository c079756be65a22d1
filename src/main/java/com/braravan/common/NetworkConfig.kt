package com.braravan.common

/**
 * To save communal data on static variables
 *
 */
class NetworkConfig {
    companion object {
        //region Members
        const val BASE_URL = "https://cloud.app.example/crapi/"
        /**
         * Duplicates Config.VERSION_DIRECTORY_URL. Keep the two equal.
         */
        const val VERSION_DIRECTORY_URL = "v5_2/apibridge.asmx/"
        //endregion
    }
}
