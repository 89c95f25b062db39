/*
 * Spring Boot configuration that is active only when dasc.data.encrypt.enabled is "true",
 * YamlEncryptRuleConfiguration is on the classpath and EncryptCondition matches. Spring binds
 * EncryptConfigurationProperties and passes it to the constructor. The swapper turns it into a
 * ShardingSphere rule configuration, and any map of EncryptAlgorithm beans available from the
 * context is set on that configuration as its encryptors. A static registry bean is also built
 * from the Environment.
 */
package com.melnelor.dasc.data.encrypt.springboot;

import com.melnelor.dasc.data.encrypt.common.yaml.config.YamlEncryptRuleConfiguration;
import com.melnelor.dasc.data.encrypt.common.yaml.swapper.EncryptRuleAlgorithmProviderConfigurationYamlSwapper;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;

import org.apache.shardingsphere.encrypt.algorithm.config.AlgorithmProvidedEncryptRuleConfiguration;
import org.apache.shardingsphere.encrypt.spi.EncryptAlgorithm;
import org.apache.shardingsphere.infra.config.rule.RuleConfiguration;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

@Configuration
@ConditionalOnProperty(prefix = "dasc.data.encrypt", name = "enabled", havingValue = "true", matchIfMissing = false)
@EnableConfigurationProperties(EncryptConfigurationProperties.class)
@ConditionalOnClass(YamlEncryptRuleConfiguration.class)
@Conditional(EncryptCondition.class)
public class EncryptAutoConfiguration  {
    
    /**
     * A single swapper instance is reused for each call to the rule bean method.
     */
    private final EncryptRuleAlgorithmProviderConfigurationYamlSwapper swapper = new EncryptRuleAlgorithmProviderConfigurationYamlSwapper();
    
    private final YamlEncryptRuleConfiguration encrypt;
    
    @Bean
    public RuleConfiguration encryptRuleConfiguration(final ObjectProvider<Map<String, EncryptAlgorithm<?, ?>>> encryptors) {
        AlgorithmProvidedEncryptRuleConfiguration result = swapper.swapToObject(encrypt);
        // getIfAvailable gives null when no such map bean is available, so the empty-map fallback
        // keeps the encryptors from ever being null.
        result.setEncryptors(Optional.ofNullable(encryptors.getIfAvailable()).orElse(Collections.emptyMap()));
        return result;
    }
    
    /**
     * Static, so Spring can create this bean without first creating this configuration class and
     * its constructor dependency.
     */
    @Bean
    public static EncryptAlgorithmProvidedBeanRegistry encryptAlgorithmProvidedBeanRegistry(final Environment environment) {
        return new EncryptAlgorithmProvidedBeanRegistry(environment);
    }
    
    /**
     * The bound properties object is stored in a YamlEncryptRuleConfiguration field, so
     * EncryptConfigurationProperties must be a subtype of it.
     */
    public EncryptAutoConfiguration(final EncryptConfigurationProperties encrypt) {
        this.encrypt = encrypt;
    }
}
