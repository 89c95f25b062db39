/*
 * Holds the encrypt table rules keyed by table name, as a mutable bean that property binding can
 * fill and the swapper reads.
 */
package com.melnelor.dasc.data.encrypt.common.yaml.config;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.shardingsphere.encrypt.yaml.config.rule.YamlEncryptTableRuleConfiguration;

/**
 * ShardingSphere's class of this name is final, so it can't be bound or extended.
 */
public class YamlEncryptRuleConfiguration {
    
    /**
     * LinkedHashMap keeps tables in binding order; it starts empty rather than null.
     */
    private Map<String, YamlEncryptTableRuleConfiguration> tables = new LinkedHashMap<>();
    
    public Map<String, YamlEncryptTableRuleConfiguration> getTables() {
        return tables;
    }
    
    public void setTables(final Map<String, YamlEncryptTableRuleConfiguration> tables) {
        this.tables = tables;
    }
}
