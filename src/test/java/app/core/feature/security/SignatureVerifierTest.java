package app.core.feature.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/**
 * Robolectric supplies android.util.Base64 and TextUtils, which verify calls, on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureVerifierTest {

    /**
     * KEY must parse, or the first two checks would throw IOException instead of returning false.
     */
    static final String KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqrjcOzXzpFOGO0p2m8TbeILNvWHKPk2iFR+SVOOsmGmnJ0iGXBGu8lK+OspBnwtWjQIcm+KqbYftb4sGmxrxnflnaGgYsQicES/8h6qtHN90hAiEaY4hlB8O9jsj3G71C6l4JJg0qs3FdT9Q4rEcQ/BDusg4OnW/F5pefsM8hKNrFAd8y72Inv1Xch++EYjMsCThyGMw1xkTJjmRRqr5Ece5Xq6tTBR/2Oeh/Ab85xr89+E2Zk9ZXtBRlny4pe2y386BSquC/O+R1vd11P35GrfS4llJMmwY9CYMR+44dq0irYtbaBzNI5bj6MEE+4VCjv7yYGhdhNmtsdac3ppagwIDAQAB";

    @Test
    public void rejectsMissingOrWrongSignatureAndUnreadableKey() throws Exception {
        String data = "{\"productId\":\"x\"}";
        // An empty signature returns false at the isEmpty check, after the key has been read.
        assertFalse(SignatureVerifier.verify(KEY, data, ""));
        // A well-formed base64 signature that does not match reaches Signature.verify and gives
        // false.
        assertFalse(SignatureVerifier.verify(KEY, data, Base64.encodeToString(new byte[256], Base64.NO_WRAP)));
        // The key is parsed before the signature is looked at, so "not a key" throws even though a
        // signature is present.
        assertThrows(IOException.class, () -> SignatureVerifier.verify("not a key", data, "c2ln"));
    }
}
