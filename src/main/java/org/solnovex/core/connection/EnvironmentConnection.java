/*
 * Immutable pair of a connection template and the environment settings it belongs to; neither
 * value is checked for null.
 */
package org.solnovex.core.connection;

import org.solnovex.core.model.environment.EnvironmentItemSettings;

/**
 * The template that reaches an environment, with its settings.
 */
public class EnvironmentConnection {

    /**
     * Held as Object, so callers must know its concrete type; the tests compare it by identity
     * with a RestTemplate.
     */
    private final Object connectionTemplate;
    private final EnvironmentItemSettings environmentItemSettings;

    public EnvironmentConnection(Object connectionTemplate, EnvironmentItemSettings environmentItemSettings) {
        this.connectionTemplate = connectionTemplate;
        this.environmentItemSettings = environmentItemSettings;
    }

    public Object getConnectionTemplate() {
        return connectionTemplate;
    }

    public EnvironmentItemSettings getEnvironmentItemSettings() {
        return environmentItemSettings;
    }
}
