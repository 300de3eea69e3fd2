package messaging.transform;

import Oa.t_2;

import javax.crypto.SecretKey;

public final class KeyedEncryptor extends Pa.b {

    /**
     * Hands the key to the superclass; construction fails with t_2 if the superclass rejects it.
     */
    public KeyedEncryptor(
        SecretKey p_3ds_sdk_priv_key
    ) throws t_2 {
        super(p_3ds_sdk_priv_key);
    }

}
