/*
 * Wraps one step object of any type, fixed at construction, for a processor to read.
 */
package org.solnovex.core.context;

/**
 * A step's context.
 */
public class FlowNewStepContext<T> {

    private final T step;

    public FlowNewStepContext(T step) {
        this.step = step;
    }

    public T getStep() {
        return step;
    }
}
