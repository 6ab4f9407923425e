/*
 * Covers the smaller clients and the signed-in user lookup. The expected user ids and names, and
 * the first ML model, come from the data the test service starts with. The folder test checks
 * delete and restore through the folder's zip download, reusing StreamClientTest.entries.
 */
package com.evvirio.document.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evvirio.document.model.MLModelMetaData;
import com.evvirio.document.model.SubFolder;
import com.evvirio.document.model.Tags;
import com.evvirio.document.utils.ConfigUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import feign.FeignException;

class SmallClientsTest extends ClientTestBase {

    @Test
    void users() {
        IDocumentUserRest users = client(IDocumentUserRest.class);
        assertEquals("bob", users.findById(2).getUserName());
        assertEquals(3, users.findByUserName("cid").getUserid());
        // An id with no user comes back as HTTP 404.
        assertThrows(FeignException.NotFound.class, () -> users.findById(404));
    }

    @Test
    void signedInUserNames() {
        // The signed-in user is user 1, and every value in the map is a string, including the id.
        assertEquals(Map.of("userid", "1", "fullName", "Ann Lee", "creatorUserName", "ann"), ConfigUtil.getUserIdNFullNameInfo());
    }

    @Test
    void tags() {
        ITagsRest tags = client(ITagsRest.class);
        Tags tag = new Tags();
        tag.setName("urgent");
        Integer id = tags.createTags(List.of(tag)).get(0).getId();
        assertTrue(tags.getTags().stream().anyMatch(t -> t.getId().equals(id) && t.getName().equals("urgent")));
        tags.remove(id);
        assertFalse(tags.getTags().stream().anyMatch(t -> t.getId().equals(id)));
    }

    @Test
    void mlModels() {
        IMLModelMetaDataRest models = client(IMLModelMetaDataRest.class);
        List<MLModelMetaData> before = models.getMLModelMetaData();
        assertEquals("invoice-classifier", before.get(0).getMlModel());
        // Removing the first model shrinks the list by exactly one.
        models.remove(before.get(0));
        assertEquals(before.size() - 1, models.getMLModelMetaData().size());
    }

    @Test
    void folders() throws IOException {
        IDocumentStreamRest stream = client(IDocumentStreamRest.class);
        // true with a null parent makes a top-level folder. false with outer's id nests the next
        // upload inside outer.
        SubFolder outer = stream.folderUpload(List.of(file("a.txt", "a")), true, null, "outer/a.txt");
        SubFolder inner = stream.folderUpload(List.of(file("f.txt", "f")), false, outer.getId(), "inner/f.txt");
        ISubFolderRest folders = client(ISubFolderRest.class);
        // A deleted subfolder's files drop out of the parent's zip, and restoring the subfolder
        // brings them back under their nested path.
        folders.deleteEntitySubFolder(inner.getId());
        assertEquals(List.of("outer/a.txt"), StreamClientTest.entries(stream.downloadFolderAsZip(outer.getId())));
        folders.restoreSubFolderById(inner.getId());
        assertEquals(List.of("outer/inner/f.txt", "outer/a.txt"), StreamClientTest.entries(stream.downloadFolderAsZip(outer.getId())));
    }
}
