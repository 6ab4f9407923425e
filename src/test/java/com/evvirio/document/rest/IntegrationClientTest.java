/*
 * Drives IDocumentIntegrationRest through the caller ClientTestBase starts. The first test finds
 * or creates folders by reference type and value, adds a child found by a numeric reference id,
 * reads breadcrumbs, and looks files up by reference with extension, name and version filters,
 * plus search and counts. The second shares two documents, clones one into another folder, and
 * rotates an uploaded image. Some rejections happen in the caller before any request, as
 * ConstraintViolationException, while others come back from the service as 400.
 */
package com.evvirio.document.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evvirio.document.model.Document;
import com.evvirio.document.model.SubFolder;
import com.evvirio.document.utils.RotateImageUtilsTest;
import com.evvirio.document.wrapper.DocumentCloneResponseWrapper;
import com.evvirio.document.wrapper.FileRequestWrapper;
import com.evvirio.document.wrapper.ReferenceRequestTypeWrapper;
import com.evvirio.document.wrapper.ReferenceRequestWrapper;
import com.evvirio.document.wrapper.SubFolderWrapper;

import jakarta.validation.ConstraintViolation;
import jakarta.validation.ConstraintViolationException;
import jakarta.validation.Validation;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import feign.FeignException;

class IntegrationClientTest extends ClientTestBase {

    private final IDocumentIntegrationRest integration = client(IDocumentIntegrationRest.class);

    @Test
    void foldersAndFilesByReference() {
        // With the create flag false an unknown reference answers 404; with true the folder is
        // created and named after the value, and a second call returns the same folder instead of
        // a new one.
        assertThrows(FeignException.NotFound.class,
                () -> integration.getOrCreateSubFolderByReferenceValueAndType("case", "C-1", null, false, "app"));
        SubFolder created = integration.getOrCreateSubFolderByReferenceValueAndType("case", "C-1", null, true, "app");
        assertEquals("C-1", created.getSubFolderName());
        assertEquals(created.getId(), integration.getOrCreateSubFolderByReferenceValueAndType("case", "C-1", null, true, "app").getId());
        assertEquals(created.getId(), integration.getSubFolderByReferenceValueAndType("case", "C-1", null).getId());
        // This call answers with a ResponseWrapper whose data arrives as a map, so the id is read
        // by key.
        assertEquals(created.getId(), ((Map<?, ?>) integration.getSubFolderByReferenceIdAndType(
                new ReferenceRequestTypeWrapper(null, "case", "C-1", null)).getData()).get("id"));
        // Of the values C-1 and C-2 only C-1 has a folder, so the unmatched value simply adds
        // nothing.
        assertEquals(List.of(created.getId()), integration.getFoldersByReferenceTypeAndValues(
                new ReferenceRequestWrapper("case", List.of("C-1", "C-2"))).stream().map(SubFolder::getId).toList());
        // Checked with Bean Validation locally, without a request: an empty list of values yields
        // exactly this one message.
        assertEquals(List.of("ReferenceValues can not be empty."), Validation.buildDefaultValidatorFactory().getValidator()
                .validate(new ReferenceRequestWrapper("case", List.of())).stream().map(ConstraintViolation::getMessage).toList());

        SubFolderWrapper wrapper = new SubFolderWrapper();
        wrapper.setSubFolderName("by-id");
        wrapper.setParentSubFolderId(created.getId());
        wrapper.setReferenceType("ticket");
        wrapper.setReferenceId(42L);
        // The child is created under C-1 with reference type ticket and id 42, and is then found
        // by that pair.
        SubFolder child = integration.createFolder(wrapper);
        assertEquals(created.getId(), child.getParentSubFolderId());
        assertEquals(child.getId(), integration.getSubFolderByReferenceIdAndType("ticket", 42L).getId());
        // Breadcrumbs run from the root folder down to the child, each as an id and name map.
        assertEquals(List.of(Map.of("id", created.getId(), "name", "C-1"), Map.of("id", child.getId(), "name", "by-id")),
                integration.getBreadCumbList(child.getId()));

        Document pdf = upload("scan.pdf", "pdf", created.getId());
        upload("note.txt", "txt", created.getId());
        // After the replace, scan.pdf has versions 1 and 2 in C-1 next to note.txt.
        client(IDocumentStreamRest.class).replaceFile(file("scan.pdf", "pdf 2"), pdf.getId());
        // Filtering by pdf returns one entry, not two, so older versions are left out; an empty
        // extension list counts both files.
        assertEquals(List.of("pdf"), integration.getFilesByReferenceTypeAndValue("case", "C-1", List.of("pdf"), null, null).stream()
                .map(Document::getExtension).toList());
        assertEquals(2, integration.countOfFilesByReferenceTypeAndValue("case", "C-1", List.of()));
        assertEquals(List.of(2), integration.getFilesByReferenceTypeAndValueAndName("case", "C-1", "scan", false, null).stream()
                .map(Document::getVersion).toList());
        FileRequestWrapper request = new FileRequestWrapper();
        request.setReferenceType("case");
        request.setReferenceValue("C-1");
        request.setFileName("scan");
        request.setViewVersions(true);
        // With viewVersions set, the same name lookup returns both versions, 2 then 1.
        assertEquals(List.of(2, 1), integration.getFilesByReferenceTypeAndValueAndName(request).stream().map(Document::getVersion).toList());

        // refType and refValue in the metadata JSON attach the reference to the document itself,
        // which is then found by that pair.
        Document referenced = client(IDocumentStreamRest.class).uploadFile(file("ref.txt", "r"),
                "{\"fileName\":\"ref.txt\",\"refType\":\"order\",\"refValue\":\"O-9\"}");
        assertEquals(List.of(referenced.getId()), integration.getDocumentsByReferenceTypeAndValue("order", "O-9").stream()
                .map(Document::getId).toList());

        // Searching for by among folders under C-1 finds only the child, and searching for scan
        // among files counts one, again without the older version.
        assertEquals(List.of(child.getId()), ManagementClientTest.ids(integration.searchInHeirarchy(null, null, null, null, "by", created.getId(), "folder")));
        assertEquals(1, integration.searchInHeirarchyCount("scan", created.getId(), "file"));
        assertEquals(3, integration.countOfMyDocuments(created.getId(), null));
        assertEquals(1, integration.getMyDocuments(created.getId(), 1, 0, null, null, "note").size());
    }

    @Test
    void shareCloneAndRotate() throws IOException {
        SubFolder source = integration.getOrCreateSubFolderByReferenceValueAndType("case", "share-src", null, true, "app");
        SubFolder target = integration.getOrCreateSubFolderByReferenceValueAndType("case", "share-dst", null, true, "app");
        Document doc = upload("shared.txt", "s", source.getId());
        Document other = upload("shared-with-bob.txt", "b", source.getId());
        integration.shareDocumentsAndFolders(ManagementClientTest.shares(ManagementClientTest.share(doc, null, 1),
                ManagementClientTest.share(other, null, 2)));
        // Only doc comes back as shared in the source folder, and the count agrees at 1.
        assertEquals(List.of(doc.getId()), ManagementClientTest.ids(integration.getSharedDocuments(source.getId(), null, null, null, null, null)));
        assertEquals(1, integration.getSharedDocumentCount(source.getId(), null));
        assertEquals("ann", integration.getListOfSharedUsersRoleAndWorkgroup(doc.getId(), "document", null, null).get(0).getUser().getUserName());

        // The clone keeps the name, its download gives the original content s, and the target
        // folder now counts one document.
        DocumentCloneResponseWrapper clone = integration.cloneDocumentInAnotherFolder(doc.getId(), target.getId());
        assertEquals("shared.txt", clone.getDocumentName());
        assertEquals("s", new String(client(IDocumentStreamRest.class).fileDownloadByteArray(clone.getDocumentId())));
        assertEquals(1, integration.countOfMyDocuments(target.getId(), null));

        // The PNG goes up with no folder, the same null and true pairing upload uses.
        Document image = client(IDocumentStreamRest.class).fileUpload(
                new MockMultipartFile("fileData", "pic.png", "image/png", RotateImageUtilsTest.png4x3()), "pic.png", null, false, true);
        // A 90 degree turn swaps the sides, so the result is 3 wide and 4 high; the mask drops
        // alpha before comparing the pixel at column 2, row 0.
        integration.rotateImageOnAngle(image.getId(), "90");
        BufferedImage turned = ImageIO.read(new ByteArrayInputStream(client(IDocumentStreamRest.class).fileDownloadByteArray(image.getId())));
        assertEquals(List.of(3, 4), List.of(turned.getWidth(), turned.getHeight()));
        assertEquals(0xFF0000, turned.getRGB(2, 0) & 0xFFFFFF);

        // A blank angle and the id -1 are rejected in the caller as ConstraintViolationException
        // before any request, while 45 reaches the service, which answers 400 with
        // SOMETHING_WENT_WRONG in the body.
        assertThrows(ConstraintViolationException.class, () -> integration.rotateImageOnAngle(image.getId(), " "));
        FeignException.BadRequest refused = assertThrows(FeignException.BadRequest.class, () -> integration.rotateImageOnAngle(image.getId(), "45"));
        assertTrue(refused.contentUTF8().contains("SOMETHING_WENT_WRONG"), refused.contentUTF8());
        assertThrows(ConstraintViolationException.class, () -> integration.cloneDocumentInAnotherFolder(-1, target.getId()));
    }
}
