/*
 * Checks that getDsig and getUsig give the same lowercase hex hash for the same time and key, and
 * that getUsig gives an empty string when the key is empty.
 */
package lib.hd.oauth;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OauthArithmeticTest {

    @Test
    public void signatureIsMd5OfTimeAndKeyAndEmptyWithoutKey() {
        assertEquals("b529944abd8ade9813ab7b794f42e4bd", OauthArithmetic.getDsig("20200101120000", "dkey1"));
        assertEquals("b529944abd8ade9813ab7b794f42e4bd", OauthArithmetic.getUsig("20200101120000", "dkey1"));
        assertEquals("", OauthArithmetic.getUsig("20200101120000", ""));
    }
}
