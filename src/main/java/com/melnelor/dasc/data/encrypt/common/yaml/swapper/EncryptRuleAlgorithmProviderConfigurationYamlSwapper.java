/*
 * Converts the bindable rule configuration into ShardingSphere's algorithm-provided encrypt rule.
 * It copies the tables into ShardingSphere's own YAML type and hands that to ShardingSphere's
 * swapper.
 */
package com.melnelor.dasc.data.encrypt.common.yaml.swapper;

import org.apache.shardingsphere.encrypt.algorithm.config.AlgorithmProvidedEncryptRuleConfiguration;
import org.apache.shardingsphere.encrypt.yaml.config.YamlEncryptRuleConfiguration;
import org.apache.shardingsphere.encrypt.yaml.swapper.YamlEncryptRuleAlgorithmProviderConfigurationSwapper;

public final class EncryptRuleAlgorithmProviderConfigurationYamlSwapper {
    
    /**
     * One ShardingSphere swapper per instance, reused on every call.
     */
    private final YamlEncryptRuleAlgorithmProviderConfigurationSwapper swapper = new YamlEncryptRuleAlgorithmProviderConfigurationSwapper();
    
    public AlgorithmProvidedEncryptRuleConfiguration swapToObject(final com.melnelor.dasc.data.encrypt.common.yaml.config.YamlEncryptRuleConfiguration yamlConfig) {
        YamlEncryptRuleConfiguration result = new YamlEncryptRuleConfiguration();
        // Only the tables map is carried over; nothing else is set on the intermediate object.
        result.setTables(yamlConfig.getTables());
        return swapper.swapToObject(result);
    }
}
