/*
 * Checks the input rules of the sign-in SDK's validation helpers with accepted and rejected
 * examples at each boundary: password and user-name length and characters, mobile phone format,
 * JSON objects and the extraction of a one-time code from message text.
 */
package com.briveren.egov.vnptid.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The input rules the SDK screens check before calling the service, and the parsing their account
 * link and OTP screens rest on.
 */
public class VnptIdValidateUtilsTest {

    @Test
    public void passwordsNeedEightToThirtyTwoCharactersWithALetterAndADigit() {
        // Eight characters with a letter and a digit is the shortest accepted password.
        assertTrue(VnptIdValidateUtils.isValidPassword("Newpass1"));
        // Two plus thirty is 32 characters, which is still accepted; the next case has 33 and is
        // refused.
        assertTrue(VnptIdValidateUtils.isValidPassword("a1" + "x".repeat(30)));
        assertFalse(VnptIdValidateUtils.isValidPassword("Newpas1"));
        assertFalse(VnptIdValidateUtils.isValidPassword("a1" + "x".repeat(31)));
        assertFalse(VnptIdValidateUtils.isValidPassword("Newpassword"));
        assertFalse(VnptIdValidateUtils.isValidPassword("12345678"));
        // The letter, the digit and the length all pass here, so the space alone causes the
        // refusal.
        assertFalse(VnptIdValidateUtils.isValidPassword("New pass1"));
    }

    @Test
    public void phonesAreTenDigitMobileNumbers() {
        assertTrue(VnptIdValidateUtils.isValidPhoneNumber("0912345678"));
        assertTrue(VnptIdValidateUtils.isValidPhoneNumber("0312345678"));
        // Ten digits are not enough: a number starting 02 is refused, while 09 and 03 pass.
        assertFalse(VnptIdValidateUtils.isValidPhoneNumber("0212345678"));
        assertFalse(VnptIdValidateUtils.isValidPhoneNumber("091234567"));
        assertFalse(VnptIdValidateUtils.isValidPhoneNumber("09123456789"));
        // The country-prefixed form is refused, so numbers must be in the 10-digit local form
        // starting with 0.
        assertFalse(VnptIdValidateUtils.isValidPhoneNumber("84912345678"));
    }

    @Test
    public void userNamesStartWithALetterAndUseNoAccents() {
        assertTrue(VnptIdValidateUtils.isValidUserName("new.user_1"));
        assertTrue(VnptIdValidateUtils.isValidUserName("abcd"));
        // Four characters is the shortest user name accepted; three fails.
        assertFalse(VnptIdValidateUtils.isValidUserName("abc"));
        // Thirty-one characters is already over the limit.
        assertFalse(VnptIdValidateUtils.isValidUserName("a" + "b".repeat(30)));
        assertFalse(VnptIdValidateUtils.isValidUserName("1user"));
        assertFalse(VnptIdValidateUtils.isValidUserName("người.dùng"));
        assertFalse(VnptIdValidateUtils.isValidUserName("new user"));
    }

    @Test
    public void mappingRequestsAndOneTimeCodes() {
        assertTrue(VnptIdValidateUtils.isJSONValid("{\"service\":\"MyTV\",\"username\":\"tv\"}"));
        assertFalse(VnptIdValidateUtils.isJSONValid("add:mytv"));
        // Valid JSON that is an array is still refused, so only objects count.
        assertFalse(VnptIdValidateUtils.isJSONValid("[]"));

        assertEquals("123456", VnptIdValidateUtils.parseOneTimeCode("Ma OTP cua ban la 123456"));
        // The 10-digit phone number is passed over and the 4-digit run is taken as the code.
        assertEquals("4821", VnptIdValidateUtils.parseOneTimeCode("Goi 0912345678, ma 4821, het han sau 5 phut"));
        // A 3-digit run is too short to count as a code, so the result is null, as it is for a
        // null message.
        assertNull(VnptIdValidateUtils.parseOneTimeCode("Ma 123 khong du"));
        assertNull(VnptIdValidateUtils.parseOneTimeCode(null));
    }
}
