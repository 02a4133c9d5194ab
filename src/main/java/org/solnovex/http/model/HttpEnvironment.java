package org.solnovex.http.model;

import org.solnovex.core.model.environment.EnvironmentItemSettings;

/**
 * HttpEnvironment - it extends the environment configurations
 * from @EnvironmentItemSettings
 */
public class HttpEnvironment extends EnvironmentItemSettings {

    public HttpEnvironment() {
    }

    /**
     * Copy constructor; this class adds no fields, so copying is left to the superclass.
     */
    public HttpEnvironment(HttpEnvironment environment) {
        super(environment);
    }
}
