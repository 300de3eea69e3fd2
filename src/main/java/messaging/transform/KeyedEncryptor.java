package messaging.transform;

import com.nimbusds.jose.KeyLengthException;

import javax.crypto.SecretKey;

public final class KeyedEncryptor extends com.nimbusds.jose.crypto.DirectEncrypter {

    /**
     * Hands the key to the superclass; construction fails with KeyLengthException if the superclass rejects it.
     */
    public KeyedEncryptor(
        SecretKey p_3ds_sdk_priv_key
    ) throws KeyLengthException {
        super(p_3ds_sdk_priv_key);
    }

}
