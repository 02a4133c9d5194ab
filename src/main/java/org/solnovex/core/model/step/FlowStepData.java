/*
 * Mutable holder of a step's environment name; the copy constructor takes it from another
 * instance, which must not be null.
 */
package org.solnovex.core.model.step;

/**
 * A flow's step.
 */
public class FlowStepData {

    private String environment;

    public FlowStepData() {
    }

    public FlowStepData(FlowStepData other) {
        this.environment = other.environment;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }
}
