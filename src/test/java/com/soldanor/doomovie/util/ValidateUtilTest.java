/*
 * Pins ValidateUtil.validatePhone to sample numbers: mobile numbers written with a leading 0, +84
 * or 84 must pass, while a name, a nine-digit number and one starting 02 must fail.
 */
package com.soldanor.doomovie.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The phone rule decides which commenter names the comment lists mask (CommonUtil.formatNameNumber).
 */
public class ValidateUtilTest {

    @Test
    public void phoneRuleAcceptsVietnameseMobileNumbersInEachPrefixForm() {
        assertTrue(ValidateUtil.validatePhone("0912345678"));
        assertTrue(ValidateUtil.validatePhone("+84912345678"));
        assertTrue(ValidateUtil.validatePhone("84387654321"));
    }

    @Test
    public void phoneRuleRejectsNamesAndShortOrForeignNumbers() {
        assertFalse(ValidateUtil.validatePhone("Nguyễn Văn An"));
        assertFalse(ValidateUtil.validatePhone("091234567"));
        assertFalse(ValidateUtil.validatePhone("0212345678"));
    }
}
