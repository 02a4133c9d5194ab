package org.solnovex.http.model;

import org.solnovex.core.model.step.FlowStepData;

/**
 * HttpStep - it extends the Step configurations
 * from @FlowStepData
 */
public class HttpStep extends FlowStepData {

    public HttpStep() {
    }

    /**
     * Copies only what FlowStepData holds, as HttpStep adds no fields.
     */
    public HttpStep(HttpStep other) {
        super(other);
    }
}
