/*
 * Spring Boot condition that matches only when some property under dasc.data.encrypt.tables
 * exists, so whatever it guards stays off when no tables are configured.
 */
package com.melnelor.dasc.data.encrypt.springboot;

import org.apache.shardingsphere.spring.boot.util.PropertyUtil;
import org.springframework.boot.autoconfigure.condition.ConditionOutcome;
import org.springframework.boot.autoconfigure.condition.SpringBootCondition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;

public final class EncryptCondition extends SpringBootCondition {
    
    @Override
    public ConditionOutcome getMatchOutcome(final ConditionContext context, final AnnotatedTypeMetadata metadata) {
        // Only the presence of the prefix is checked, not its values, and the enabled flag is not
        // read here; the no-match message appears in the condition evaluation report.
        return PropertyUtil.containPropertyPrefix(context.getEnvironment(), "dasc.data.encrypt.tables")
                ? ConditionOutcome.match() : ConditionOutcome.noMatch("No encrypt tables are configured.");
    }
}
