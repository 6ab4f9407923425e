/*
 * Runs the whole client round trip in one process: main starts the document service through
 * StandInApplication, then a non-web Spring context whose Feign clients are aimed at that
 * service's URL. It uses those clients to upload two files, replace one, list its versions, rename
 * the other, download both as a zip, create a tag and report the signed-in user, printing each
 * result. The caller context must start second because its document-management.url comes from the
 * running service. Both contexts sit in one try-with-resources, so the caller closes before the
 * service. ClientTestBase reuses startCaller and file, so changes here also reach the client
 * tests.
 */
package com.evvirio.document.example;

import com.evvirio.core.generic.utils.ApplicationContextProvider;
import com.evvirio.document.model.Document;
import com.evvirio.document.model.Tags;
import com.evvirio.document.rest.IDocumentRest;
import com.evvirio.document.rest.IDocumentStreamRest;
import com.evvirio.document.rest.ITagsRest;
import com.evvirio.document.standin.StandInApplication;
import com.evvirio.document.utils.ConfigUtil;
import com.evvirio.document.wrapper.DocumentWrapper;
import com.evvirio.product.security.spring.userdetails.CustomerInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipInputStream;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.mock.web.MockMultipartFile;

/**
 * A caller of the library, wired as the README says: the Feign clients on, document-management.url
 * at the service (here the stand-in, started in its own context), ApplicationContextProvider and a
 * CustomerInfo bean for the signed-in user.
 */
@SpringBootApplication
@EnableFeignClients(basePackages = "com.evvirio.document.rest")
public class ExampleApplication {

    /**
     * One of the two beans the class comment asks callers to provide; ClientTestBase also points
     * ApplicationContextProvider at this context before every test.
     */
    @Bean
    ApplicationContextProvider applicationContextProvider() {
        return new ApplicationContextProvider();
    }

    /**
     * Supplies the signed-in user the class comment asks for; main prints what ConfigUtil reports
     * about that user at the end.
     */
    @Bean
    CustomerInfo customerInfo() {
        return new CustomerInfo(1);
    }

    /**
     * No web server is started, and DataSourceAutoConfiguration is excluded so the caller needs no
     * database; the property sets document-management.url, the base URL the Feign clients resolve
     * against.
     */
    public static ConfigurableApplicationContext startCaller(String documentManagementUrl) {
        return new SpringApplicationBuilder(ExampleApplication.class)
                .web(WebApplicationType.NONE)
                .properties("document-management.url=" + documentManagementUrl,
                        "spring.autoconfigure.exclude=org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration")
                .run();
    }

    /**
     * Builds an upload part named fileData with the text as UTF-8 bytes; for example
     * file("notes.txt", "first notes") carries 11 bytes of text/plain.
     */
    public static MockMultipartFile file(String name, String text) {
        return new MockMultipartFile("fileData", name, "text/plain", text.getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        try (ConfigurableApplicationContext service = StandInApplication.start(0);
                ConfigurableApplicationContext caller = startCaller(StandInApplication.url(service))) {
            IDocumentStreamRest stream = caller.getBean(IDocumentStreamRest.class);
            IDocumentRest documents = caller.getBean(IDocumentRest.class);
            ITagsRest tags = caller.getBean(ITagsRest.class);

            // A null folder paired with true as the last argument is how ClientTestBase.upload
            // also sends a file that belongs to no folder.
            Document notes = stream.fileUpload(file("notes.txt", "first notes"), "notes.txt", null, false, true);
            // This variant takes the metadata as a JSON string, here the file name and a tag.
            Document plan = stream.uploadFile(file("plan.txt", "the plan"), "{\"fileName\":\"plan.txt\",\"tag\":\"work\"}");
            System.out.println("uploaded: " + notes.getId() + " " + notes.getName() + ", " + plan.getId() + " " + plan.getName());

            // replaceFile answers with a ResponseWrapper whose data is an untyped Object, so the
            // caller's Jackson ObjectMapper converts it into a Document before its id is used.
            Document replaced = (Document) caller.getBean(com.fasterxml.jackson.databind.ObjectMapper.class)
                    .convertValue(stream.replaceFile(file("notes.txt", "second notes"), notes.getId()).getData(), Document.class);
            // After one replace the list reads 2 then 1, newest first, as DocumentClientTest
            // checks.
            System.out.println("versions of notes.txt: "
                    + documents.getDocumentAllVersions(replaced.getId()).stream().map(Document::getVersion).toList());

            DocumentWrapper rename = new DocumentWrapper();
            rename.setId(plan.getId());
            rename.setName("plan-2027.txt");
            System.out.println(documents.rename(rename));

            // The zip is read whole into memory; counting entries with getNextEntry until it
            // returns null shows how many files the service packed.
            byte[] zip = stream.multipleDownloadAsZip(List.of(replaced, plan), "both").getBody().getContentAsByteArray();
            int entries = 0;
            try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
                while (in.getNextEntry() != null) {
                    entries++;
                }
            }
            System.out.println("zip entries: " + entries);

            Tags tag = new Tags();
            tag.setName("invoices");
            // The tag is sent without an id, since Tags takes its id from the database identity
            // column.
            tags.createTags(List.of(tag));
            System.out.println("tags: " + tags.getTags().stream().map(Tags::getName).toList());

            System.out.println("signed-in user: " + ConfigUtil.getUserIdNFullNameInfo());
        }
    }
}
