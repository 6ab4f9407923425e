/*
 * Takes one uploaded document through its lifecycle over IDocumentRest: a replace adds version 2,
 * restoreVersion moves the latest flag back, then rename, soft delete and restore, unlock, and a
 * hard delete after which the document is gone.
 */
package com.evvirio.document.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evvirio.document.model.Document;
import com.evvirio.document.wrapper.DocumentWrapper;

import java.util.List;

import org.junit.jupiter.api.Test;

import feign.FeignException;

class DocumentClientTest extends ClientTestBase {

    private final IDocumentRest documents = client(IDocumentRest.class);

    @Test
    void versionsRenameTrashUnlockAndRemove() {
        Document first = upload("v.txt", "1", null);
        client(IDocumentStreamRest.class).replaceFile(file("v.txt", "2"), first.getId());
        List<Document> versions = documents.getDocumentAllVersions(first.getId());
        // Versions come back newest first, 2 then 1, and the replacement is the latest.
        assertEquals(List.of(2, 1), versions.stream().map(Document::getVersion).toList());
        assertTrue(versions.get(0).getIslatest());

        documents.restoreVersion(first.getId());
        // Restoring by the first id leaves version 1 latest, so the flags read false for version 2
        // and true for version 1.
        assertEquals(List.of(false, true), documents.getDocumentAllVersions(first.getId()).stream().map(Document::getIslatest).toList());

        DocumentWrapper rename = new DocumentWrapper();
        rename.setId(first.getId());
        rename.setName("renamed.txt");
        documents.rename(rename);
        // Index 1 is version 1, the uploaded row whose id was renamed.
        assertEquals("renamed.txt", documents.getDocumentAllVersions(first.getId()).get(1).getName());

        documents.removeByDocumentId(first.getId());
        // removeByDocumentId only flags the row deleted, so it is still listed and can be
        // restored.
        assertTrue(documents.getDocumentAllVersions(first.getId()).get(1).getIsDeleted());
        documents.restoreDocumentById(first.getId());
        assertFalse(documents.getDocumentAllVersions(first.getId()).get(1).getIsDeleted());
        documents.unlockMultipleResources(List.of(first.getId()));
        assertFalse(documents.getDocumentAllVersions(first.getId()).get(1).getIslock());

        documents.deleteDocument(first.getId());
        // After deleteDocument the listing answers 404, which Feign raises as
        // FeignException.NotFound.
        assertThrows(FeignException.NotFound.class, () -> documents.getDocumentAllVersions(first.getId()));
    }
}
