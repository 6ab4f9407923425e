/*
 * Stand-in for the document-management service (see StandInApplication): ISubFolderHistoryRest.
 */
package com.evvirio.document.standin;

import com.evvirio.document.model.SubFolderHistory;
import com.evvirio.document.rest.ISubFolderHistoryRest;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/DocumentSubFolderHistory")
public class SubFolderHistoryController implements ISubFolderHistoryRest {

    private final Store store;

    public SubFolderHistoryController(Store store) {
        this.store = store;
    }

    /** Folder history by text (folder or action name), ordered by orderBy and orderType, paged. */
    @Override
    public List<SubFolderHistory> search(String search, Integer lowerLimit, Integer upperLimit, String orderBy, String orderType) {
        Function<SubFolderHistory, Comparable> key = switch (Objects.requireNonNullElse(orderBy, "createdTime")) {
            case "subFolderName" -> SubFolderHistory::getSubFolderName;
            case "actionName" -> SubFolderHistory::getActionName;
            case "id" -> SubFolderHistory::getId;
            default -> SubFolderHistory::getCreatedTime;
        };
        Comparator<SubFolderHistory> order = Comparator.comparing(key);
        return Store.page(store.folderHistory.stream()
                .filter(h -> Store.matches(h.getSubFolderName(), search) || Store.matches(h.getActionName(), search))
                .sorted("asc".equalsIgnoreCase(orderType) ? order : order.reversed()).collect(Collectors.toList()),
                lowerLimit, upperLimit);
    }
}
