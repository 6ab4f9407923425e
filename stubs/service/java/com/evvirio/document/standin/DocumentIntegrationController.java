/*
 * Stand-in for the document-management service (see StandInApplication): IDocumentIntegrationRest.
 */
package com.evvirio.document.standin;

import com.evvirio.document.model.Document;
import com.evvirio.document.model.SubFolder;
import com.evvirio.document.rest.IDocumentIntegrationRest;
import com.evvirio.document.utils.RotateImageUtils;
import com.evvirio.document.wrapper.DocumentCloneResponseWrapper;
import com.evvirio.document.wrapper.DocumentCollaboratorShareWrapper;
import com.evvirio.document.wrapper.FileFilterRequestWrapper;
import com.evvirio.document.wrapper.FileRequestWrapper;
import com.evvirio.document.wrapper.ReferenceRequestTypeWrapper;
import com.evvirio.document.wrapper.ReferenceRequestWrapper;
import com.evvirio.document.wrapper.ResponseWrapper;
import com.evvirio.document.wrapper.SubFolderWrapper;
import com.evvirio.document.wrapper.UserPermissionWrapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/DocumentIntegration")
public class DocumentIntegrationController implements IDocumentIntegrationRest {

    private final Store store;

    public DocumentIntegrationController(Store store) {
        this.store = store;
    }

    // ---- listings

    @Override
    public List<Object> getMyDocuments(Integer parentId, Integer upperLimit, Integer lowerLimit, String modifiedTimeType,
            Long modificationTime, String searchText) {
        return Store.page(store.in(parentId, i -> true, searchText, modifiedTimeType, modificationTime, true), lowerLimit, upperLimit);
    }

    @Override
    public Integer countOfMyDocuments(Integer parentId, String searchText) {
        return store.in(parentId, i -> true, searchText, null, null, true).size();
    }

    @Override
    public List<Object> getSharedDocuments(Integer parentId, Integer upperLimit, Integer lowerLimit, String modifiedTimeType,
            Long modificationTime, String searchText) {
        return Store.page(store.in(parentId, store::sharedWithMe, searchText, modifiedTimeType, modificationTime, true), lowerLimit, upperLimit);
    }

    @Override
    public Integer getSharedDocumentCount(Integer parentId, String searchText) {
        return store.in(parentId, store::sharedWithMe, searchText, null, null, true).size();
    }

    @Override
    public List<Object> searchInHeirarchy(Integer upperLimit, Integer lowerLimit, String modifiedTimeType, Long modificationTime,
            String searchText, Integer parentId, String type) {
        return Store.page(store.search(searchText, parentId, type, modifiedTimeType, modificationTime), lowerLimit, upperLimit);
    }

    @Override
    public Integer searchInHeirarchyCount(String searchText, Integer parentId, String type) {
        return store.search(searchText, parentId, type, null, null).size();
    }

    @Override
    public List<Map<String, Object>> getBreadCumbList(Integer parentId) {
        return store.breadcrumb(parentId);
    }

    // ---- folders by reference

    private List<SubFolder> byReference(String referenceType, Predicate<SubFolder> reference, Integer parentId) {
        return store.folders.values().stream().filter(f -> !Store.deleted(f) && Objects.equals(f.getReferenceType(), referenceType))
                .filter(reference).filter(f -> parentId == null || parentId.equals(Store.parentId(f))).collect(Collectors.toList());
    }

    private SubFolder byValue(String referenceType, String referenceValue, Integer parentId) {
        return byReference(referenceType, f -> Objects.equals(f.getReferenceValue(), referenceValue), parentId).stream().findFirst()
                .orElse(null);
    }

    @Override
    public SubFolder getSubFolderByReferenceIdAndType(String referenceType, Long referenceId) {
        return Store.found(byReference(referenceType, f -> Objects.equals(f.getReferenceId(), referenceId), null).stream().findFirst()
                .orElse(null));
    }

    @Override
    public ResponseWrapper getSubFolderByReferenceIdAndType(ReferenceRequestTypeWrapper referenceRequest) {
        SubFolder folder = Store.found(byReference(referenceRequest.getReferenceType(),
                f -> (referenceRequest.getReferenceId() == null || referenceRequest.getReferenceId().equals(f.getReferenceId()))
                        && (referenceRequest.getReferenceValue() == null || referenceRequest.getReferenceValue().equals(f.getReferenceValue())),
                referenceRequest.getParentId()).stream().findFirst().orElse(null));
        ResponseWrapper response = new ResponseWrapper();
        response.setMessage("found folder " + folder.getId());
        response.setData(folder);
        return response;
    }

    @Override
    public SubFolder getSubFolderByReferenceValueAndType(String referenceType, String referenceValue, Integer parentId) {
        return Store.found(byValue(referenceType, referenceValue, parentId));
    }

    /** Creates the folder, named after the value, only where createSubFolder is true. */
    @Override
    public SubFolder getOrCreateSubFolderByReferenceValueAndType(String referenceType, String referenceValue, Integer parentId,
            Boolean createSubFolder, String appName) {
        SubFolder folder = byValue(referenceType, referenceValue, parentId);
        if (folder == null && Boolean.TRUE.equals(createSubFolder)) {
            SubFolderWrapper wrapper = new SubFolderWrapper();
            wrapper.setSubFolderName(referenceValue);
            wrapper.setParentSubFolderId(parentId);
            wrapper.setReferenceType(referenceType);
            wrapper.setReferenceValue(referenceValue);
            folder = createFolder(wrapper);
        }
        return Store.found(folder);
    }

    @Override
    public List<SubFolder> getFoldersByReferenceTypeAndValues(ReferenceRequestWrapper referenceRequest) {
        return byReference(referenceRequest.getReferenceType(), f -> referenceRequest.getReferenceValues().contains(f.getReferenceValue()),
                null);
    }

    @Override
    public SubFolder createFolder(SubFolderWrapper folder) {
        return store.addFolder(folder.getSubFolder(folder));
    }

    // ---- files by reference

    private List<Document> files(String referenceType, String referenceValue, List<String> extensions) {
        Integer folderId = Store.found(byValue(referenceType, referenceValue, null)).getId();
        return store.latest().filter(d -> !d.getIsDeleted() && folderId.equals(Store.folderId(d)))
                .filter(d -> extensions.isEmpty() || extensions.contains(d.getExtension())).collect(Collectors.toList());
    }

    @Override
    public List<Document> getFilesByReferenceTypeAndValue(String referenceType, String referenceValue, List<String> extensions,
            Integer upperLimit, Integer lowerLimit) {
        return Store.page(files(referenceType, referenceValue, extensions), lowerLimit, upperLimit);
    }

    @Override
    public Integer countOfFilesByReferenceTypeAndValue(String referenceType, String referenceValue, List<String> extensions) {
        return files(referenceType, referenceValue, extensions).size();
    }

    /** Files of the referenced folder by name and text; every version where viewVersions. */
    private List<Document> named(FileFilterRequestWrapper request) {
        return files(request.getReferenceType(), request.getReferenceValue(), List.of()).stream()
                .filter(d -> Store.matches(d.getName(), request.getFileName()) && Store.matches(d.getName(), request.getSearchText()))
                .flatMap(d -> Boolean.TRUE.equals(request.getViewVersions()) ? store.versions(d).stream() : java.util.stream.Stream.of(d))
                .collect(Collectors.toList());
    }

    @Override
    public List<Document> getFilesByReferenceTypeAndValueAndName(String referenceType, String referenceValue, String fileName,
            Boolean viewVersions, String searchText) {
        FileRequestWrapper request = new FileRequestWrapper();
        request.setReferenceType(referenceType);
        request.setReferenceValue(referenceValue);
        request.setFileName(fileName);
        request.setViewVersions(viewVersions);
        request.setSearchText(searchText);
        return getFilesByReferenceTypeAndValueAndName(request);
    }

    @Override
    public List<Document> getFilesByReferenceTypeAndValueAndName(FileRequestWrapper fileRequest) {
        FileFilterRequestWrapper request = new FileFilterRequestWrapper();
        request.setFileRequestWrapper(fileRequest);
        return named(request);
    }

    @Override
    public List<Document> getDocumentsByReferenceTypeAndValue(String referenceType, String referenceValue) {
        return store.latest().filter(d -> !d.getIsDeleted() && Objects.equals(d.getReferenceType(), referenceType)
                && Objects.equals(d.getReferenceValue(), referenceValue)).collect(Collectors.toList());
    }

    // ---- share, clone, rotate

    @Override
    public String shareDocumentsAndFolders(DocumentCollaboratorShareWrapper collaboratorShare) {
        return store.share(collaboratorShare);
    }

    @Override
    public List<UserPermissionWrapper> getListOfSharedUsersRoleAndWorkgroup(Integer documentId, String type, Integer upperLimit,
            Integer lowerLimit) {
        return Store.page(store.rows(store.item(documentId, type)).stream().map(c -> new UserPermissionWrapper(c.getUsers(),
                c.getRoleName(), c.getWorkGroupId(), c.getAllowshare(), c.getAllowdelete(), c.getAllowEdit())).collect(Collectors.toList()),
                lowerLimit, upperLimit);
    }

    @Override
    public DocumentCloneResponseWrapper cloneDocumentInAnotherFolder(Integer documentId, Integer destinationId) {
        Document source = store.document(documentId);
        Document clone = store.addDocument(source.getName(), store.content(documentId), store.folder(destinationId).getId(),
                source.getIsPublic());
        return new DocumentCloneResponseWrapper(clone.getId(), clone.getPath(), clone.getName(), clone.getSize());
    }

    @Override
    public String rotateImageOnAngle(Integer documentId, String rotationAngle) {
        Document document = store.document(documentId);
        try (InputStream rotated = RotateImageUtils.rotate(new ByteArrayInputStream(store.content(documentId)), document.getFileName(),
                rotationAngle)) {
            byte[] bytes = rotated.readAllBytes();
            store.contents.put(documentId, bytes);
            document.setSize((long) bytes.length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        store.history(document, "rotated " + rotationAngle);
        return "rotated document " + documentId + " by " + rotationAngle;
    }
}
