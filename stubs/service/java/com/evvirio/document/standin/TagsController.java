/*
 * Stand-in for the document-management service (see StandInApplication): ITagsRest.
 */
package com.evvirio.document.standin;

import com.evvirio.document.model.Tags;
import com.evvirio.document.rest.ITagsRest;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/Tags")
public class TagsController implements ITagsRest {

    private final Store store;

    public TagsController(Store store) {
        this.store = store;
    }

    @Override
    public List<Tags> getTags() {
        return new ArrayList<>(store.tags.values());
    }

    @Override
    public List<Tags> createTags(List<Tags> tags) {
        tags.forEach(tag -> {
            tag.setId(store.nextId());
            store.tags.put(tag.getId(), tag);
        });
        return tags;
    }

    @Override
    public String remove(Integer id) {
        Store.found(store.tags.remove(id));
        return "removed tag " + id;
    }
}
