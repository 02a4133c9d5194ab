/*
 * Fetches a list of BSON documents with an HTTP GET to an environment's URI and returns them as an
 * iterator. getConnection pairs the injected RestTemplate with the environment settings, and
 * process unwraps that pair to make the call. The template therefore has to be set, which Spring
 * does through the autowired setter, before getConnection runs; otherwise the connection carries
 * null.
 */
package org.solnovex.http;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.bson.Document;
import org.solnovex.core.ExtractConnectionException;
import org.solnovex.core.connection.EnvironmentConnection;
import org.solnovex.core.context.FlowNewStepContext;
import org.solnovex.core.processor.FlowStepDataProcessor;
import org.solnovex.http.model.HttpEnvironment;
import org.solnovex.http.model.HttpStep;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * This processor is used to get a list of documents by calling a REST endpoint. If the response has no body,
 * null is returned.
 */
@Component
public class HttpNewStepProcessor implements FlowStepDataProcessor<HttpEnvironment, HttpStep> {

    private static final Logger logger = LoggerFactory.getLogger(HttpNewStepProcessor.class);

    private RestTemplate restTemplate;

    @Autowired
    public HttpNewStepProcessor setRestTemplate(RestTemplate restTemplate) {
        this.restTemplate = restTemplate;
        return this;
    }

    @Override
    public EnvironmentConnection getConnection(HttpEnvironment environmentItemSettings) {
        return new EnvironmentConnection(restTemplate, environmentItemSettings);
    }

    public Iterator<Document> process(FlowNewStepContext<HttpStep> flowStepContext, EnvironmentConnection connection) {
        logger.info("    ->Process HttpStep");
        if (connection != null) {
            // The cast sits outside the try, so a connection whose template is not a RestTemplate
            // fails with ClassCastException rather than ExtractConnectionException.
            RestTemplate restTemplateConnection = (RestTemplate) connection.getConnectionTemplate();
            try {
                // The anonymous type reference keeps List<Document> at runtime so the body is read
                // as a list of Document; no request entity is sent.
                ResponseEntity<List<Document>> result = restTemplateConnection.exchange(connection.getEnvironmentItemSettings().getUri(), HttpMethod.GET, null, new ParameterizedTypeReference<List<Document>>() {});
                // A response without a body yields null rather than an empty iterator, so callers
                // must handle null here as well as at the missing-connection branch.
                return result.hasBody() ? Objects.requireNonNull(result.getBody()).iterator() : null;
            } catch (Exception e) {
                // Any failure of the exchange is wrapped, including the exceptions RestTemplate's
                // default handler throws for error statuses.
                throw new ExtractConnectionException("Error while loading remote data", e);
            }
        } else {
            logger.error("Error: couldn't find connection for environment: {}", flowStepContext.getStep().getEnvironment());
            return null;
        }
    }
}
