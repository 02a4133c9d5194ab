/*
 * Registers a default RestTemplate only when the context has none, so the HTTP processor gets a
 * template while any user-defined one takes precedence.
 */
package org.solnovex.http;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

@Configuration
public class HttpStepConfiguration {
    @Bean
    @ConditionalOnMissingBean
    public RestTemplate getDefaultRestTemplate() {
        return new RestTemplate();
    }
}
