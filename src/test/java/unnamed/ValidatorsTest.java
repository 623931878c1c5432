/*
 * Checks Validators by example: one accepted value per rule and rejected ones at its edges,
 * including null.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The form rules that register, reset password, address and donation-apply screens check before a request. */
public class ValidatorsTest {

    @Test
    public void mobileNumberNeedsElevenDigitsStartingWith13To18() {
        assertTrue(Validators.isMobileNumber("13912345678"));
        // Eleven digits, but a second digit of 9 is outside 3 to 8.
        assertFalse(Validators.isMobileNumber("19912345678"));
        assertFalse(Validators.isMobileNumber("1391234567"));
        assertFalse(Validators.isMobileNumber(null));
    }

    @Test
    public void passwordNeedsLettersAndDigitsSixToSixteen() {
        assertTrue(Validators.isValidPassword("abc123"));
        // Digits only, then letters only, then four characters: each breaks one part of the rule.
        assertFalse(Validators.isValidPassword("123456"));
        assertFalse(Validators.isValidPassword("abcdef"));
        assertFalse(Validators.isValidPassword("ab12"));
    }

    @Test
    public void postalCodeIsSixDigits() {
        assertTrue(Validators.isPostalCode("100080"));
        assertFalse(Validators.isPostalCode("10008a"));
        assertFalse(Validators.isPostalCode("1000800"));
    }
}
