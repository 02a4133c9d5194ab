/*
 * Checks the HTTP processor in a Spring Boot context built from auto-configuration plus the
 * processor class. The process helper binds a fresh mock server to the context's RestTemplate, so
 * the processor must send its request through that same template. Cases cover JSON arrays, empty
 * and missing bodies, a server error, a null connection, a user-supplied template and copies.
 */
package org.solnovex.http;

import static org.assertj.core.api.Assertions.*;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.*;

import java.util.Iterator;

import org.bson.Document;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.solnovex.core.ExtractConnectionException;
import org.solnovex.core.context.FlowNewStepContext;
import org.solnovex.http.model.*;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.boot.test.system.*;
import org.springframework.context.annotation.Import;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.client.ResponseCreator;
import org.springframework.web.client.RestTemplate;

/**
 * The processor as auto-configuration wires it.
 */
@SpringBootTest(classes = HttpNewStepProcessorTest.Application.class)
@ExtendWith(OutputCaptureExtension.class)
class HttpNewStepProcessorTest {

    /**
     * The autowired RestTemplate must come from this context, which holds only auto-configuration
     * and the processor.
     */
    @EnableAutoConfiguration
    @Import(HttpNewStepProcessor.class)
    static class Application {
    }

    @Autowired
    private HttpNewStepProcessor processor;

    @Autowired
    private RestTemplate restTemplate;

    /**
     * The expectation is set before the call; the mock answers one request to "/docs" with the
     * given response, and any other request fails.
     */
    private Iterator<Document> process(ResponseCreator response) {
        MockRestServiceServer.bindTo(restTemplate).build().expect(requestTo("/docs")).andRespond(response);
        HttpEnvironment environment = new HttpEnvironment();
        environment.setUri("/docs");
        return processor.process(new FlowNewStepContext<>(new HttpStep()), processor.getConnection(environment));
    }

    @Test
    void fetchesTheArrayAsDocumentsThroughTheDefaultRestTemplate() {
        // A two-element array becomes two Documents in order, with the number compared as the
        // Integer 1.
        assertThat(process(withSuccess("[{\"a\":1},{\"b\":\"x\"}]", MediaType.APPLICATION_JSON))).toIterable()
                .containsExactly(new Document("a", 1), new Document("b", "x"));
    }

    @Test
    void noBodyGivesNullAndEmptyArrayEmptyIterator() {
        // No body yields null, while "[]" yields an iterator with no elements, so callers must
        // handle both.
        assertThat(process(withSuccess())).isNull();
        assertThat(process(withSuccess("[]", MediaType.APPLICATION_JSON))).isExhausted();
    }

    @Test
    void errorStatusRaisesExtractConnectionException() {
        // The 500 response is wrapped, and the wrapped exception's message starts with the status
        // code.
        assertThatThrownBy(() -> process(withServerError())).isInstanceOf(ExtractConnectionException.class)
                .cause().hasMessageStartingWith("500");
    }

    @Test
    void missingConnectionLogsTheEnvironmentAndGivesNull(CapturedOutput output) {
        HttpStep step = new HttpStep();
        step.setEnvironment("env-a");
        // A null connection gives null, and the step's environment name appears in the captured
        // output.
        assertThat(processor.process(new FlowNewStepContext<>(step), null)).isNull();
        assertThat(output).contains("env-a");
    }

    @Test
    void applicationsOwnRestTemplateTakesPrecedence() {
        RestTemplate own = new RestTemplate();
        // The context's RestTemplate is the one registered here, so getConnection returns that
        // same instance even with null settings.
        new ApplicationContextRunner().withUserConfiguration(Application.class).withBean(RestTemplate.class, () -> own)
                .run(context -> assertThat(context.getBean(HttpNewStepProcessor.class).getConnection(null)
                        .getConnectionTemplate()).isSameAs(own));
    }

    @Test
    void copiesCarryWhatTheSuperclassHolds() {
        HttpEnvironment environment = new HttpEnvironment();
        environment.setUri("/docs");
        HttpStep step = new HttpStep();
        step.setEnvironment("env-a");
        // Both copy constructors keep the value set on the source.
        assertThat(new HttpEnvironment(environment).getUri()).isEqualTo("/docs");
        assertThat(new HttpStep(step).getEnvironment()).isEqualTo("env-a");
    }
}
