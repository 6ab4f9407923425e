/*
 * Stand-in for the document-management service (see StandInApplication): IDocumentUserRest.
 */
package com.evvirio.document.standin;

import com.evvirio.document.model.DocumentUser;
import com.evvirio.document.rest.IDocumentUserRest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/DocumentUser")
public class DocumentUserController implements IDocumentUserRest {

    private final Store store;

    public DocumentUserController(Store store) {
        this.store = store;
    }

    @Override
    public DocumentUser findById(Integer id) {
        return Store.found(id == null ? null : store.users.get(id));
    }

    @Override
    public DocumentUser findByUserName(String userName) {
        return Store.found(store.users.values().stream().filter(u -> u.getUserName().equals(userName)).findFirst().orElse(null));
    }
}
