/*
 * Stand-in for the document-management service (see StandInApplication): IDocumentCollaboratorRest.
 */
package com.evvirio.document.standin;

import com.evvirio.document.rest.IDocumentCollaboratorRest;
import com.evvirio.document.wrapper.UserPermissionWrapper;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/DocumentCollaborator")
public class DocumentCollaboratorController implements IDocumentCollaboratorRest {

    private final Store store;

    public DocumentCollaboratorController(Store store) {
        this.store = store;
    }

    private List<UserPermissionWrapper> users(Object item, Integer upperLimit, Integer lowerLimit) {
        return Store.page(store.rows(item).stream()
                .map(c -> new UserPermissionWrapper(c.getUsers(), c.getAllowshare(), c.getAllowdelete(), c.getAllowEdit()))
                .collect(Collectors.toList()), lowerLimit, upperLimit);
    }

    @Override
    public List<UserPermissionWrapper> getListOfSharedUsersByDocumentId(Integer documentId, Integer upperLimit, Integer lowerLimit) {
        return users(store.document(documentId), upperLimit, lowerLimit);
    }

    @Override
    public List<UserPermissionWrapper> getListOfSharedUsersBySubfolderId(Integer documentId, Integer upperLimit, Integer lowerLimit) {
        return users(store.folder(documentId), upperLimit, lowerLimit);
    }
}
