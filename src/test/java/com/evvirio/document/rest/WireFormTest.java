/*
 * Builds a folder by upload and another through createFolder, then reads back the counts, creator
 * id, creator names and parent id the service filled in. The creator values are the signed-in
 * user's, id 1 "Ann Lee" with user name "ann", as SmallClientsTest also expects.
 */
package com.evvirio.document.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evvirio.document.model.SubFolder;

import java.util.List;

import org.junit.jupiter.api.Test;

/** What the clients receive keeps the values that the service sent. */
class WireFormTest extends ClientTestBase {

    @Test
    void aFolderKeepsItsParentCreatorAndCounts() {
        IDocumentStreamRest stream = client(IDocumentStreamRest.class);
        // wire holds x.txt directly and y.txt inside sub, so each count is 1. The nested file is
        // not counted in the top folder's document count.
        SubFolder top = stream.folderUpload(List.of(file("x.txt", "x"), file("y.txt", "y")), true, null, "wire/x.txt,wire/sub/y.txt");
        assertEquals(1, top.getDocumentCount());
        assertEquals(1, top.getFolderCount());
        assertEquals(1, top.getCreatorId());
        assertEquals("Ann Lee", top.getCreatorName());

        SubFolder created = new SubFolder();
        created.setSubFolderName("made");
        created.setParentSubFolderId(top.getId());
        SubFolder made = client(IDocumentManagementRest.class).createFolder(created);
        assertEquals(top.getId(), made.getParentSubFolderId());
        assertEquals("ann", made.getCreatorUserName());
    }
}
