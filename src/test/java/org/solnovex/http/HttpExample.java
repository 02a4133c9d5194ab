/*
 * Runs the processor once from the command line: starts a Spring Boot context, points an
 * environment at the first argument and prints each returned document as JSON.
 */
package org.solnovex.http;

import java.util.Iterator;

import org.bson.Document;
import org.solnovex.core.context.FlowNewStepContext;
import org.solnovex.http.model.*;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Plays the engine's part: prints the documents at the URL given.
 */
@SpringBootApplication
public class HttpExample {

    public static void main(String[] args) {
        HttpNewStepProcessor processor = SpringApplication.run(HttpExample.class).getBean(HttpNewStepProcessor.class);
        HttpEnvironment environment = new HttpEnvironment();
        environment.setUri(args[0]);
        HttpStep step = new HttpStep();
        step.setEnvironment("http");
        Iterator<Document> documents = processor.process(new FlowNewStepContext<>(step), processor.getConnection(environment));
        // The processor can return null rather than an empty iterator, as the tests show for a
        // response with no body.
        while (documents != null && documents.hasNext()) {
            System.out.println(documents.next().toJson());
        }
    }
}
