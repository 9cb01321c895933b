package com.valrivan.travellogs_vehiclelogbook.billing;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase's signature: the Base64 RSA signature over the purchase's JSON must verify
 * with the app's Base64 X.509 public key (SHA1withRSA).
 */
public class Security {
    private static final String TAG = "BillingSecurity";

    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    private Security() {
    }

    /**
     * True only when the signature verifies; false on empty input, a bad key or signature, or a
     * mismatch. IOException is declared for BillingManager's catch; every failure returns false.
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature)
            throws IOException {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData)
                || TextUtils.isEmpty(signature)) {
            Log.w(TAG, "Purchase verification failed: missing key, data or signature.");
            return false;
        }

        PublicKey key;
        try {
            byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
            key = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
                    .generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (Exception e) {
            Log.w(TAG, "Purchase verification failed: invalid public key. " + e);
            return false;
        }

        try {
            byte[] signatureBytes = Base64.decode(signature, Base64.DEFAULT);
            Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
            verifier.initVerify(key);
            verifier.update(signedData.getBytes("UTF-8"));
            if (!verifier.verify(signatureBytes)) {
                Log.w(TAG, "Purchase verification failed: signature does not match the data.");
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.w(TAG, "Purchase verification failed: invalid signature. " + e);
            return false;
        }
    }
}
