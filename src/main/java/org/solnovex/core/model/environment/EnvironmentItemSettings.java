/*
 * Mutable holder of an environment's uri; the copy constructor takes it from another instance,
 * which must not be null.
 */
package org.solnovex.core.model.environment;

/**
 * An environment's settings.
 */
public class EnvironmentItemSettings {

    private String uri;

    public EnvironmentItemSettings() {
    }

    public EnvironmentItemSettings(EnvironmentItemSettings other) {
        this.uri = other.uri;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
