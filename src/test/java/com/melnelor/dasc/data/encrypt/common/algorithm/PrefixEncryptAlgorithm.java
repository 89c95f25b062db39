/*
 * Test algorithm that prepends the prefix property on encrypt and drops that many leading
 * characters on decrypt, so with k:, 12 becomes k:12 and back.
 */
package com.melnelor.dasc.data.encrypt.common.algorithm;

public final class PrefixEncryptAlgorithm extends AbstractEncryptAlgorithm {
    
    @Override
    public String doEncrypt(final String sourceStr) {
        return getProperty("prefix").concat(sourceStr);
    }
    
    @Override
    public String doDecrypt(final String cipherText) {
        return cipherText.substring(getProperty("prefix").length());
    }
    
    @Override
    public String getType() {
        return "TEST_PREFIX";
    }
}
