/*
 * Runs the file-stream client through upload, replace, download and zip export. Folder uploads
 * take the files together with a comma-separated list of relative paths, and the first path
 * segment names the returned top folder. Replacing a file makes a new version id, and the old id
 * still serves the old bytes. entries() reads a zip response into memory and lists its entry names
 * in archive order, which lets the tests assert zip layout.
 */
package com.evvirio.document.rest;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evvirio.document.model.Document;
import com.evvirio.document.model.SubFolder;
import com.evvirio.document.wrapper.ResponseWrapper;

import jakarta.validation.ConstraintViolationException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.springframework.core.io.Resource;
import org.springframework.http.ResponseEntity;

import feign.FeignException;

class StreamClientTest extends ClientTestBase {

    private final IDocumentStreamRest stream = client(IDocumentStreamRest.class);

    /**
     * The whole body is read into memory first, and only entry names are collected, never their
     * contents.
     */
    static List<String> entries(ResponseEntity<Resource> zip) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip.getBody().getContentAsByteArray()))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
                names.add(entry.getName());
            }
        }
        return names;
    }

    @Test
    void uploadReplaceDownloadAndZip() throws IOException {
        // The paths pair with the files in order, so a.txt lands in album and b.txt in
        // album/inner.
        SubFolder top = stream.folderUpload(List.of(file("a.txt", "alpha"), file("b.txt", "beta")), true, null,
                "album/a.txt,album/inner/b.txt");
        assertEquals("album", top.getSubFolderName());
        // The subfolder's entries come before the folder's own files.
        assertEquals(List.of("album/inner/b.txt", "album/a.txt"), entries(stream.downloadFolderAsZip(top.getId())));

        // The JSON metadata's folderId places the upload in that folder.
        Document wrapped = stream.uploadFile(file("w.txt", "wrapped"), "{\"fileName\":\"w.txt\",\"folderId\":" + top.getId() + "}");
        assertEquals(top.getId(), wrapped.getSubFolder().getId());
        Document plain = upload("s.txt", "one", null);
        ResponseWrapper replaced = stream.replaceFile(file("s.txt", "two"), plain.getId());
        // The replace response wraps the new version as a map, and its "id" is the id of the
        // latest version.
        Integer latestId = (Integer) ((Map<?, ?>) replaced.getData()).get("id");

        ResponseEntity<Resource> download = stream.fileDownload(latestId);
        assertEquals("s.txt", download.getHeaders().getContentDisposition().getFilename());
        assertArrayEquals("two".getBytes(StandardCharsets.UTF_8), download.getBody().getContentAsByteArray());
        // The original id still returns the first content, so replacing keeps the old version
        // readable.
        assertArrayEquals("one".getBytes(StandardCharsets.UTF_8), stream.fileDownloadByteArray(plain.getId()));
        // The result maps each document id to its text content.
        assertEquals(Map.of(wrapped.getId(), "wrapped"), stream.getFilesAsXML(List.of(wrapped.getId())));
        assertEquals(List.of("s.txt", "w.txt"), entries(stream.multipleDownloadAsZip(List.of(plain, wrapped), "two")));
    }

    @Test
    void constraintsStopBadCallsAndUnknownIdsAre404() {
        assertThrows(ConstraintViolationException.class, () -> stream.fileUpload(file("x.txt", "x"), " ", null, false, true));
        assertThrows(ConstraintViolationException.class, () -> stream.fileDownloadByteArray(null));
        // A well-formed but unknown id reaches the service and comes back as 404.
        assertThrows(FeignException.NotFound.class, () -> stream.fileDownloadByteArray(999_999));
    }
}
