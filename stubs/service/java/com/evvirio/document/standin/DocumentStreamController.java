/*
 * Stand-in for the document-management service (see StandInApplication): IDocumentStreamRest.
 */
package com.evvirio.document.standin;

import com.evvirio.document.model.Document;
import com.evvirio.document.model.SubFolder;
import com.evvirio.document.rest.IDocumentStreamRest;
import com.evvirio.document.wrapper.ResponseWrapper;
import com.evvirio.document.wrapper.UploadWrapper;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.springframework.core.io.ByteArrayResource;
import org.springframework.core.io.Resource;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/DocumentStream")
public class DocumentStreamController implements IDocumentStreamRest {

    private final Store store;
    private final ObjectMapper mapper;

    public DocumentStreamController(Store store, ObjectMapper mapper) {
        this.store = store;
        this.mapper = mapper;
    }

    private static byte[] bytes(MultipartFile file) {
        try {
            return file.getBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Document uploadFile(MultipartFile file, String uploadWrapper) {
        UploadWrapper wrapper;
        try {
            wrapper = mapper.readValue(uploadWrapper, UploadWrapper.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Document document = store.addDocument(wrapper.getFileName(), bytes(file), wrapper.getFolderId(), wrapper.getIsPublic());
        document.setTag(wrapper.getTag());
        document.setType(wrapper.getType());
        document.setReferenceType(wrapper.getRefType());
        document.setReferenceValue(wrapper.getRefValue());
        document.setMetaInformation(wrapper.getMetaInformation());
        document.setSourceType(wrapper.getSourceType());
        return document;
    }

    @Override
    public Document fileUpload(MultipartFile file, String fileName, Integer folderId, Boolean isPublic, Boolean isRoot) {
        return store.addDocument(fileName, bytes(file), folderId, isPublic);
    }

    /** Each file's relative path (comma-separated, in the files' order) names the folders to make. */
    @Override
    public SubFolder folderUpload(List<MultipartFile> files, Boolean isRoot, Integer folderId, String listRelativePath) {
        String[] paths = listRelativePath.split(",");
        SubFolder top = null;
        for (int i = 0; i < files.size(); i++) {
            String[] parts = paths[i].trim().split("/");
            Integer parentId = folderId;
            for (int p = 0; p < parts.length - 1; p++) {
                SubFolder folder = store.childFolder(parentId, parts[p]);
                top = top == null ? folder : top;
                parentId = folder.getId();
            }
            store.addDocument(parts[parts.length - 1], bytes(files.get(i)), parentId, false);
        }
        return Store.found(top);
    }

    @Override
    public ResponseWrapper replaceFile(MultipartFile file, Integer documentId) {
        Document old = store.document(documentId);
        Document latest = store.addDocument(old.getName(), bytes(file), Store.folderId(old), old.getIsPublic());
        old.setIslatest(false);
        latest.setVersion(old.getVersion() + 1);
        latest.setTag(old.getTag());
        latest.setReferenceType(old.getReferenceType());
        latest.setReferenceValue(old.getReferenceValue());
        ResponseWrapper response = new ResponseWrapper();
        response.setMessage("replaced document " + documentId + " by version " + latest.getVersion() + " (" + latest.getId() + ")");
        response.setData(latest);
        return response;
    }

    @Override
    public ResponseEntity<Resource> fileDownload(Integer documentId) {
        return file(store.document(documentId).getFileName(), store.content(documentId));
    }

    @Override
    public byte[] fileDownloadByteArray(Integer documentId) {
        return store.content(documentId);
    }

    @Override
    public Map<Integer, String> getFilesAsXML(List<Integer> ids) {
        Map<Integer, String> files = new LinkedHashMap<>();
        ids.forEach(id -> files.put(id, store.text(store.document(id))));
        return files;
    }

    @Override
    public ResponseEntity<Resource> downloadFolderAsZip(Integer folderId) {
        return zip(store.folder(folderId).getSubFolderName(), List.of(store.folder(folderId)));
    }

    @Override
    public ResponseEntity<Resource> downloadSubFolderAszip(Integer subFolderId) {
        return downloadFolderAsZip(subFolderId);
    }

    @Override
    public ResponseEntity<Resource> multipleDownloadAsZip(List<Document> documents, String zipName) {
        return zip(zipName, documents.stream().map(d -> (Object) store.document(d.getId())).toList());
    }

    /** A posted Document whose type is "SubFolder" names a folder. */
    @Override
    public ResponseEntity<Resource> downloadSubFoldersAndDocumentsAsZip(List<Document> documents, String zipName) {
        return zip(zipName, documents.stream()
                .map(d -> "SubFolder".equals(d.getType()) ? (Object) store.folder(d.getId()) : store.document(d.getId())).toList());
    }

    private ResponseEntity<Resource> zip(String zipName, List<Object> items) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Object item : items) {
                add(zip, "", item);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file(Objects.requireNonNullElse(zipName, "download") + ".zip", out.toByteArray());
    }

    private void add(ZipOutputStream zip, String prefix, Object item) throws IOException {
        if (item instanceof SubFolder folder) {
            for (Object child : Store.filter(store.items(folder.getId()), false, null, null, null, false)) {
                add(zip, prefix + folder.getSubFolderName() + "/", child);
            }
        } else {
            Document document = (Document) item;
            zip.putNextEntry(new ZipEntry(prefix + document.getFileName()));
            zip.write(store.content(document.getId()));
            zip.closeEntry();
        }
    }

    private static ResponseEntity<Resource> file(String name, byte[] bytes) {
        return ResponseEntity.ok()
                .header(HttpHeaders.CONTENT_DISPOSITION, ContentDisposition.attachment().filename(name).build().toString())
                .contentType(MediaType.APPLICATION_OCTET_STREAM).body(new ByteArrayResource(bytes));
    }
}
