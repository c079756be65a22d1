/*
 * Checks two lookups in Config: notification codes map to events, with an unknown code falling
 * back to DEFAULT, and a content mode string is picked from a content flag and a file type.
 */
package com.braravan.common

import org.junit.Assert.assertEquals
import org.junit.Test

class ConfigTest {

    @Test
    fun notificationCodesMapToTheirEventAndUnknownCodesToDefault() {
        assertEquals(Config.NotificationEvent.NEWASSESSMENT, Config.NotificationEvent.getActionName("701"))
        assertEquals(Config.NotificationEvent.SURVEY_READ_ONLY, Config.NotificationEvent.getActionName("1203"))
        assertEquals(Config.NotificationEvent.DEFAULT, Config.NotificationEvent.getActionName("999"))
    }

    @Test
    fun contentModeFollowsTheContentFlagThenTheFileType() {
        assertEquals("2", Config.getContentMode(0, "Assessment"))
        assertEquals("7", Config.getContentMode(7, "PDF"))
        assertEquals("0", Config.getContentMode(-1, "PDF"))
        // With flag 1 the file type decides instead, so the same flag gives 4, 6 or 1 for these
        // three types.
        assertEquals("4", Config.getContentMode(1, "assessment"))
        assertEquals("6", Config.getContentMode(1, "Labs"))
        assertEquals("1", Config.getContentMode(1, "PDF"))
    }
}
