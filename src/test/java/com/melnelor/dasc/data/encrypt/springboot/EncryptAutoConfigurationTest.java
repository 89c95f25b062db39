/*
 * Runs auto-configuration in an ApplicationContextRunner under different property sets and checks
 * whether the encrypt rule bean is built. The enabled case checks the bound table, its cipher
 * column, and that the named encryptor was created with its props. The other case checks that
 * neither the enabled flag alone nor a table alone yields a rule.
 */
package com.melnelor.dasc.data.encrypt.springboot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.melnelor.dasc.data.encrypt.common.algorithm.AbstractEncryptAlgorithm;

import org.apache.shardingsphere.encrypt.algorithm.config.AlgorithmProvidedEncryptRuleConfiguration;
import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class EncryptAutoConfigurationTest {
    
    /**
     * One column property is enough to make the tables prefix present for EncryptCondition.
     */
    private static final String TABLE = "dasc.data.encrypt.tables.t_user.columns.pwd.cipher-column=pwd_cipher";
    
    /**
     * withPropertyValues returns a new runner, so properties never carry from one run into
     * another.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner().withUserConfiguration(Application.class);
    
    @Test
    void buildsRuleWithInitializedEncryptorWhenEnabled() {
        runner.withPropertyValues("dasc.data.encrypt.enabled=true", TABLE, "dasc.data.encrypt.tables.t_user.columns.pwd.encryptor-name=test",
                "dasc.data.encrypt.encryptors.test.type=TEST_PREFIX", "dasc.data.encrypt.encryptors.test.props.prefix=k:").run(context -> {
            AlgorithmProvidedEncryptRuleConfiguration rule = context.getBean(AlgorithmProvidedEncryptRuleConfiguration.class);
            assertEquals("t_user", rule.getTables().iterator().next().getName());
            assertEquals("pwd_cipher", rule.getTables().iterator().next().getColumns().iterator().next().getCipherColumn());
            // Encrypting 1 gives k:1 only if the bean got prefix k:, which shows its props were
            // applied.
            assertEquals("k:1", ((AbstractEncryptAlgorithm) rule.getEncryptors().get("test")).encrypt(1, null));
        });
    }
    
    @Test
    void buildsNoRuleWhenNotEnabledOrWithoutTables() {
        // The first run has a table but no enabled flag, and the second has the flag but no table;
        // both must leave out the encryptRuleConfiguration bean.
        for (String each : new String[] {TABLE, "dasc.data.encrypt.enabled=true"}) {
            runner.withPropertyValues(each).run(context -> assertFalse(context.containsBean("encryptRuleConfiguration")));
        }
    }
    
    /**
     * Lets the runner pick up the auto-configurations registered on the classpath without naming
     * them.
     */
    @EnableAutoConfiguration
    static class Application {
    }
}
