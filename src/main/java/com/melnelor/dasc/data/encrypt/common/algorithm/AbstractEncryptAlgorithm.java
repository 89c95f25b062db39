/*
 * Adapts ShardingSphere's EncryptAlgorithm to string-only subclasses: encrypt and decrypt return
 * null for null input, turn any other value into its toString form, pass it to doEncrypt or
 * doDecrypt, and wrap any exception in a RuntimeException. Properties given to init are kept for
 * getProps and getProperty.
 */
package com.melnelor.dasc.data.encrypt.common.algorithm;

import java.util.Properties;

import org.apache.shardingsphere.encrypt.spi.EncryptAlgorithm;
import org.apache.shardingsphere.encrypt.spi.context.EncryptContext;

public abstract class AbstractEncryptAlgorithm implements EncryptAlgorithm {
    /**
     * Starts as an empty set, but init can replace it with any value, including null.
     */
    private Properties props = new Properties();

    public abstract String doEncrypt(String sourceStr) throws Exception;

    public abstract String doDecrypt(String cipherText) throws Exception;

    public void init(Properties props) {
        this.props = props;
    }

    @Override
    public String encrypt(Object plaintext , EncryptContext encryptContext) {

        if (null == plaintext) {
            return null;
        }
        try {
            // Non-string values are converted first, so an Integer 42 is encrypted as the text
            // "42".
            return this.doEncrypt(plaintext.toString());
        } catch (Exception e) {
            throw new RuntimeException("encrypt column error",e);
        }

    }

    @Override
    public Object decrypt(Object ciphertext, EncryptContext encryptContext) {
        if (null == ciphertext) {
            return null;
        }
        try {
            // The result is the String from doDecrypt, not the plaintext's original type.
            return this.doDecrypt(ciphertext.toString());
        } catch (Exception e) {
            throw new RuntimeException("decrypt column error",e);
        }
    }
    @Override
    public Properties getProps() {
        return props;
    }
    /**
     * Returns null when the properties are null or empty; otherwise it returns the plain lookup,
     * which is also null for an absent key.
     */
    public String getProperty(String key) {
        if (props == null || props.size() == 0) {
            return null;
        }
        return props.getProperty(key);
    }
}
