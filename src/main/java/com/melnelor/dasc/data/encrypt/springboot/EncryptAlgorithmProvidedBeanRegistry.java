/*
 * Registers encrypt algorithms as Spring beans during bean-definition post-processing. Reading the
 * properties and creating the beans is left to ShardingSphere's base registry.
 */
package com.melnelor.dasc.data.encrypt.springboot;

import org.apache.shardingsphere.encrypt.spi.EncryptAlgorithm;
import org.apache.shardingsphere.spring.boot.registry.AbstractAlgorithmProvidedBeanRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.core.env.Environment;

/**
 * Each dasc.data.encrypt.encryptors.&lt;name&gt; becomes a bean of that name, initialized with its props.
 */
public final class EncryptAlgorithmProvidedBeanRegistry extends AbstractAlgorithmProvidedBeanRegistry<EncryptAlgorithm> {
    
    /**
     * The base class reads the encryptor properties from this Environment.
     */
    public EncryptAlgorithmProvidedBeanRegistry(final Environment environment) {
        super(environment);
    }
    
    @Override
    public void postProcessBeanDefinitionRegistry(final BeanDefinitionRegistry registry) {
        // The trailing dot matters, because bean names are taken from the segment after it; for
        // example, encryptors.test.type yields a bean named test.
        registerBean("dasc.data.encrypt.encryptors.", EncryptAlgorithm.class, registry);
    }
}
