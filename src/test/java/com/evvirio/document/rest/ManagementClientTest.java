/*
 * Drives the document-management REST client against a running service and checks what it returns.
 * Each test builds its own folders and files, then moves, locks, lists, searches, shares or
 * trashes them and compares ids, flags and counts. Listing calls return untyped maps, so ids()
 * reduces them to id sequences that can be compared in order. The static share helpers are reused
 * by SharingHistoryFavouritesClientTest. Some checks read data for the whole signed-in user, such
 * as the overall counts and the trash purge, and are written as containment or relative checks
 * where other tests' data may be present.
 */
package com.evvirio.document.rest;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evvirio.document.model.Document;
import com.evvirio.document.model.DocumentCollaborator;
import com.evvirio.document.model.DocumentUser;
import com.evvirio.document.model.SubFolder;
import com.evvirio.document.wrapper.DocumentCollaboratorShareWrapper;
import com.evvirio.document.wrapper.FilterRequestWrapper;
import com.evvirio.document.wrapper.FolderListingWrapper;

import feign.FeignException;
import jakarta.validation.ConstraintViolationException;

import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ManagementClientTest extends ClientTestBase {

    /**
     * JUnit makes a fresh test instance for each test method by default, so this client is built
     * again for every test.
     */
    private final IDocumentManagementRest management = client(IDocumentManagementRest.class);

    /**
     * Each listing entry arrives as a JSON object map, and this keeps its "id" in list order so
     * tests can assert exact ordering. An entry that is not a Map fails with ClassCastException.
     */
    static List<Object> ids(List<Object> items) {
        return items.stream().map(i -> (Object) ((Map<?, ?>) i).get("id")).toList();
    }

    /**
     * Creates the folder through the service so the returned SubFolder carries the id the server
     * assigned. The tests pass null as parentId for a folder with no parent.
     */
    SubFolder folder(String name, Integer parentId) {
        SubFolder folder = new SubFolder();
        folder.setSubFolderName(name);
        folder.setParentSubFolderId(parentId);
        return management.createFolder(folder);
    }

    /**
     * Exactly one of document or folder is non-null in every call in these tests. The user is
     * given only by id, and in these tests id 2 resolves to "bob" and id 3 to "cid". Share
     * permission is always switched on, which later shows up as isShare true.
     */
    static DocumentCollaborator share(Document document, SubFolder folder, int userId) {
        DocumentCollaborator row = new DocumentCollaborator();
        row.setDocument(document);
        row.setSubFolder(folder);
        row.setUsers(new DocumentUser(userId));
        row.setAllowshare(true);
        return row;
    }

    /**
     * Only the create list is filled, so the share call adds rows and removes none.
     */
    static DocumentCollaboratorShareWrapper shares(DocumentCollaborator... rows) {
        DocumentCollaboratorShareWrapper wrapper = new DocumentCollaboratorShareWrapper();
        wrapper.setCreateList(List.of(rows));
        return wrapper;
    }

    @Test
    void organise() {
        SubFolder target = folder("target", null);
        SubFolder moved = folder("moved", null);
        SubFolder inside = folder("inside", target.getId());
        assertEquals(target.getId(), inside.getParentSubFolderId());
        moved.setSubFolderName("renamed");
        assertEquals("renamed", management.renameFolder(moved).getSubFolderName());

        Document a = upload("m1.txt", "1", null);
        Document b = upload("m2.txt", "2", null);
        // The map goes from id to kind, so one call moves a document and a folder together into
        // target.
        management.moveDocument(Map.of(a.getId(), "document", moved.getId(), "folder"), target.getId());
        // This variant takes a list of single-entry id-to-kind maps instead of one combined map.
        management.moveDocumentForIOS(List.of(Map.of(b.getId(), "document")), target.getId());
        // Folders are expected before files, and the moved folder is listed under its new name.
        assertEquals(List.of("renamed", "inside", "m1.txt", "m2.txt"),
                management.getMyDocuments(target.getId(), null, null, false, false, null, null).stream()
                        .map(i -> ((Map<?, ?>) i).get("name")).toList());

        management.lockMultipleDocuments(List.of(a.getId()));
        management.updateLastOpenTime(a.getId(), "document");
        management.updateIsPublicDocumentAndSubfolder(a.getId(), null, false);
        management.updatePublicDocumentsPermission(a.getId(), null, true);
        Map<?, ?> locked = (Map<?, ?>) management.getDocumentOrFolderById(a.getId(), "document");
        // All three flags are expected true after the four calls above, even though one of the
        // public-flag calls passes false.
        assertEquals(List.of(true, true, true), List.of(locked.get("islock"), locked.get("isPublic"), locked.get("isDeleteAllowed")));
        assertNotNull(locked.get("lastOpenTime"));

        // deleteDocumentsAndFolders only accepts Documents, so a folder is sent as a Document
        // carrying the folder's id and the type "SubFolder".
        Document asFolder = new Document();
        asFolder.setId(moved.getId());
        asFolder.setType("SubFolder");
        management.deleteDocumentsAndFolders(List.of(a, asFolder));
        // Deleting a and the folder leaves only the subfolder and b directly under target.
        assertEquals(List.of(inside.getId(), b.getId()), ids(management.getMyDocuments(target.getId(), null, null, false, false, null, null)));
        assertEquals(2, management.countOfMyDocuments(target.getId(), true, null, null));
    }

    @Test
    void browse() {
        SubFolder root = folder("browse", null);
        SubFolder inner = folder("inner", root.getId());
        Document alpha = upload("alpha.txt", "a", root.getId());
        Document beta = upload("beta.txt", "b", root.getId());

        // With name ascending the order is alpha.txt, beta.txt, inner, because the names already
        // sort that way.
        FilterRequestWrapper filter = new FilterRequestWrapper();
        filter.setParentId(root.getId());
        filter.setOrderBy("name");
        filter.setOrderType("asc");
        assertEquals(List.of(alpha.getId(), beta.getId(), inner.getId()), ids(management.getMyDocuments(filter)));
        // With lower 1 and upper 2 only beta comes back, so the pair selects positions from 1 up
        // to but not including 2.
        filter.setLowerLimit(1);
        filter.setUpperLimit(2);
        assertEquals(List.of(beta.getId()), ids(management.getMyDocuments(filter)));
        assertEquals(List.of(beta.getId()), ids(management.getMyDocumentsOnly(filter)));
        // "ALP" matches alpha.txt, which shows the search text is matched without regard to case.
        filter.setSearchText("ALP");
        assertEquals(1, management.countOfMyDocuments(filter));
        // With its fourth argument true, this positional call lists beta before alpha and still
        // puts the folder last.
        assertEquals(List.of(beta.getId(), alpha.getId(), inner.getId()),
                ids(management.getMyDocuments(root.getId(), null, null, true, false, null, null)));
        assertEquals(3, management.countOfMyDocuments(root.getId(), false, null, null));
        // Only beta passes the "greater" filter on alpha's modified time. Beta was uploaded after
        // alpha, inner was created before it, and alpha's own time is not strictly greater.
        assertEquals(List.of(beta.getId()), ids(management.getMyDocuments(root.getId(), null, null, true, false, "greater",
                alpha.getModifiedTime().getTime())));

        // The count covers both files and the subfolder, while the paged call below returns one
        // item.
        assertEquals(3, management.getPrivateDocumentsAndFoldersCount(root.getId(), null, null, null, null));
        assertEquals(1, management.getPrivateDocumentsAndFolders(root.getId(), 1, 0, true, null, null, null, null).size());
        // User 1 is the signed-in user (see SmallClientsTest), so the share puts alpha into the
        // caller's own shared-with-me listing.
        management.shareDocumentsAndFolders(shares(share(alpha, null, 1)));
        assertEquals(List.of(alpha.getId()), ids(management.getSharedDocumentsAndFolders(root.getId(), null, null, null, null, null, true)));
        assertEquals(1, management.getSharedDocumentsAndFoldersCount(root.getId(), null, null, null));
        // The shared-with-me listing covers every test's shares, so only containment is checked
        // here.
        assertTrue(ids(management.getSharedWithMeListing(null, null, true)).contains(alpha.getId()));
        // The unpaged listing size and the count must agree, whatever else has been shared.
        assertEquals(management.getSharedWithMeListing(null, null, false).size(), management.getSharedWithMeDocumentsCount());

        // "inn" matches only the subfolder, and listing entries report folders with the type
        // "SubFolder".
        List<FolderListingWrapper> listing = management.getFolderListing(root.getId(), "inn", null, null, null, null);
        assertEquals(List.of(inner.getId()), listing.stream().map(FolderListingWrapper::getId).toList());
        assertEquals("SubFolder", listing.get(0).getType());
        // Each key of the counts map must equal the matching separate count call.
        Map<String, Long> counts = management.getAllCountsForDocument();
        assertEquals((long) management.getSharedWithMeDocumentsCount(), counts.get("sharedWithMe"));
        assertEquals((long) management.countOfMyDocuments(null, false, null, null), counts.get("myDocuments"));
    }

    @Test
    void search() {
        SubFolder root = folder("search", null);
        Document doc = upload("needle-report.txt", "a haystack with one needle inside", root.getId());
        upload("other.txt", "nothing", root.getId());
        // Both case and the partial name differ from the stored name, yet the match still
        // succeeds.
        assertEquals(List.of(doc.getId()), ids(management.searchForCreatedByMe("NEEDLE-rep", null, root.getId(), false, null, null, true)));
        assertEquals(List.of(doc.getId()), ids(management.searchByNameOnMyDocument("needle", root.getId(), false, null, null, true)));
        // The "file" kind finds the document, and the same text with the "folder" kind counts
        // nothing because no folder name contains it.
        assertEquals(List.of(doc.getId()), ids(management.searchInHeirarchy("needle", "file", root.getId(), null, null)));
        assertEquals(0, management.searchInHeirarchyCount("needle", "folder", root.getId()));
        // This search spans all of the user's items, so only containment and a count of one are
        // asserted.
        assertTrue(ids(management.searchFoldersAndFileCreatedByUser("needle-report", null, null)).contains(doc.getId()));
        assertEquals(1, management.countOfsearchFoldersAndFileCreatedByUser("needle-report"));
        // The Solr search matches on file content ("haystack" appears only in the body), not on
        // the name.
        assertEquals(List.of(doc.getId()), management.getSearchThroughSolr("haystack", null, null, false, false, true, root.getId(), false)
                .stream().map(Document::getId).toList());

        // Sharing with user 1, the caller, makes the document show up in shared-with-me searches
        // at the root and inside the folder.
        management.shareDocumentsAndFolders(shares(share(doc, null, 1)));
        assertEquals(List.of(doc.getId()), ids(management.searchForShareWithMeForRoot("needle-report", null, null, null, true)));
        assertEquals(List.of(doc.getId()), ids(management.searchShareWithMeInsideFolder(root.getId(), "needle", null, null, null, true)));
    }

    @Test
    void trash() {
        SubFolder root = folder("trash", null);
        Document doc = upload("binned-file.txt", "x", root.getId());
        SubFolder below = folder("binned-below", root.getId());
        Document deep = upload("deep-binned.txt", "d", below.getId());
        IFavouriteDocumentRest favourites = client(IFavouriteDocumentRest.class);
        // A favourite on a file two levels down lets the purge at the end be checked for removing
        // favourites too.
        favourites.makeFavourite(SharingHistoryFavouritesClientTest.favourite(deep.getId(), null));
        Document asFolder = new Document();
        asFolder.setId(root.getId());
        asFolder.setType("SubFolder");
        // The restore answer is a string. It stays "true" while only the file is in the trash and
        // becomes "false" once its parent folder is deleted as well.
        management.deleteDocumentsAndFolders(List.of(doc));
        assertEquals("true", management.allowRestore(doc.getId(), "document"));
        management.deleteDocumentsAndFolders(List.of(asFolder));
        assertEquals("false", management.allowRestore(doc.getId(), "document"));

        // The name search in the trash is case-insensitive, as the "BINNED" call below shows.
        assertEquals(List.of(doc.getId()), ids(management.getTrashDocuments("binned-file", null, null, null)));
        assertEquals(1, management.getTrashDocumentsCount("binned-file", null));
        assertEquals(List.of(doc.getId()), ids(management.searchForMyDocumentInTrash("BINNED", null, null, null, true)));
        assertEquals(1, management.searchForMyDocumentInTrashCount("binned", null));
        // At least the file and the deleted folder are in the trash, plus anything other tests
        // left there.
        assertTrue(management.getTrashDocumentsCount(null, null) >= 2);

        // The purge empties the whole trash. Items under the deleted folder then return 404, and
        // their favourites disappear.
        management.deleteTrashDocumentsSchedular();
        assertEquals(0, management.getTrashDocumentsCount(null, null));
        assertThrows(FeignException.NotFound.class, () -> management.getDocumentOrFolderById(below.getId(), "folder"));
        assertThrows(FeignException.NotFound.class, () -> management.getDocumentOrFolderById(deep.getId(), "document"));
        assertEquals(List.of(), favourites.searchFavourite("deep-binned", null, null));
    }

    @Test
    void share() {
        SubFolder root = folder("share", null);
        SubFolder inner = folder("shared-inner", root.getId());
        Document doc = upload("shared.txt", "s", inner.getId());
        // A freshly uploaded file reports the string "false".
        assertEquals("false", management.checkDocumentSharedStatus(doc.getId(), "document"));
        // Sharing the top folder with user 2 makes the file two levels below count as having a
        // shared parent. The folder itself has no shared parent.
        management.shareDocumentsAndFolders(shares(share(null, root, 2)));
        assertTrue(management.checkParentIsAlreadyShared(doc.getId(), "document"));
        assertFalse(management.checkParentIsAlreadyShared(root.getId(), "folder"));
        assertEquals("true", management.checkDocumentSharedStatus(root.getId(), "folder"));

        // A share by link to user "cid" marks the file shared, and removing that user by name
        // clears it again.
        management.shareDocumentAndFolderByShareLink(doc.getId(), "cid", null, "document", "link", null, null);
        assertEquals("true", management.checkDocumentSharedStatus(doc.getId(), "document"));
        management.removeSharedUser(doc.getId(), "cid", "document", false);
        assertEquals("false", management.checkDocumentSharedStatus(doc.getId(), "document"));

        // removeSharedDocuments takes a row equal to the one that was created, and the status
        // returns to "false".
        management.shareDocumentsAndFolders(shares(share(doc, null, 1)));
        management.removeSharedDocuments(share(doc, null, 1));
        assertEquals("false", management.checkDocumentSharedStatus(doc.getId(), "document"));

        // The link must point at the local test server and carry the file id as "id=".
        String link = management.getSharableLinkForFolderOrFile(doc.getId(), "document");
        assertTrue(link.startsWith("http://localhost:") && link.contains("id=" + doc.getId()), link);
        assertEquals(false, management.checkDocumentOrFolderIsDeleted(doc.getId(), "document"));
        // The breadcrumb runs from the top folder down to the given folder inclusive, and each
        // step is an id and name map.
        assertEquals(List.of(Map.of("id", root.getId(), "name", "share"), Map.of("id", inner.getId(), "name", "shared-inner")),
                management.genericGetBreadCumbList(inner.getId()));

        List<String> names = List.of("shared.txt", "missing.txt");
        // Each name maps to the string "true" or "false" for whether it already exists in inner.
        assertEquals(Map.of("shared.txt", "true", "missing.txt", "false"), management.checkDocumentAlreadyExists(false, inner.getId(), names));
        assertEquals(Map.of("shared.txt", "true", "missing.txt", "false"), management.checkDocForCurrentUser(false, inner.getId(), names));
        // shared.txt is reported "false" under root because it is a file and it lives in inner.
        assertEquals(Map.of("shared-inner", "true", "shared.txt", "false"),
                management.checkFolderAlreadyExists(false, root.getId(), List.of("shared-inner", "shared.txt")));
    }

    @Test
    void base64AndLiveness() {
        Document doc = upload("b64.txt", "base 64 body", null);
        // The encoded body must decode back to exactly the uploaded bytes.
        Map<String, String> encoded = management.encodeFileToBase64Binary(doc.getId());
        assertArrayEquals("base 64 body".getBytes(), Base64.getDecoder().decode(encoded.get("base64")));
        assertEquals("UP", management.checkLivenessAndReadiness());
    }

    @Test
    void constraintsStopBadCalls() {
        // A null id, a blank type and a null user name are rejected as
        // ConstraintViolationException rather than as an HTTP error from Feign.
        assertThrows(ConstraintViolationException.class, () -> management.getSharableLinkForFolderOrFile(null, "document"));
        assertThrows(ConstraintViolationException.class, () -> management.getSharableLinkForFolderOrFile(1, " "));
        assertThrows(ConstraintViolationException.class, () -> management.removeSharedUser(1, null, "document", false));
    }
}
