package org.solnovex.core.processor;

import java.util.Iterator;

import org.bson.Document;
import org.solnovex.core.connection.EnvironmentConnection;
import org.solnovex.core.context.FlowNewStepContext;

/**
 * Connects to an environment and loads a step's documents.
 */
public interface FlowStepDataProcessor<E, S> {

    EnvironmentConnection getConnection(E environmentItemSettings);

    Iterator<Document> process(FlowNewStepContext<S> flowStepContext, EnvironmentConnection connection);
}
