/*
 * Stand-in for the document-management service (see StandInApplication): ISubFolderRest.
 */
package com.evvirio.document.standin;

import com.evvirio.document.model.SubFolder;
import com.evvirio.document.model.SubFolderHistory;
import com.evvirio.document.rest.ISubFolderRest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/DocumentSubFolder")
public class SubFolderController implements ISubFolderRest {

    private final Store store;

    public SubFolderController(Store store) {
        this.store = store;
    }

    @Override
    public String restoreSubFolderById(Integer id) {
        SubFolder folder = store.folder(id);
        folder.setIsDeleted(false);
        store.history(folder, SubFolderHistory.Types.RESTORE);
        return "restored folder " + id;
    }

    @Override
    public String deleteEntitySubFolder(Integer folderId) {
        SubFolder folder = store.folder(folderId);
        folder.setIsDeleted(true);
        store.history(folder, SubFolderHistory.Types.DELETE);
        return "deleted folder " + folderId;
    }
}
