/*
 * Binds the properties under dasc.data.encrypt onto the inherited tables map, one entry per table
 * name.
 */
package com.melnelor.dasc.data.encrypt.springboot;

import com.melnelor.dasc.data.encrypt.common.yaml.config.YamlEncryptRuleConfiguration;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "dasc.data.encrypt")
public class EncryptConfigurationProperties extends YamlEncryptRuleConfiguration {
}
