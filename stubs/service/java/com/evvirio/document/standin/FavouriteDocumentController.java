/*
 * Stand-in for the document-management service (see StandInApplication): IFavouriteDocumentRest.
 */
package com.evvirio.document.standin;

import com.evvirio.document.model.Document;
import com.evvirio.document.model.FavouriteDocument;
import com.evvirio.document.rest.IFavouriteDocumentRest;
import com.evvirio.document.wrapper.FavouriteDocumentWrapper;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/FavouriteDocument")
public class FavouriteDocumentController implements IFavouriteDocumentRest {

    private final Store store;

    public FavouriteDocumentController(Store store) {
        this.store = store;
    }

    @Override
    public String makeFavourite(FavouriteDocumentWrapper wrapper) {
        FavouriteDocument favourite = new FavouriteDocument();
        favourite.setDocument(wrapper.getDocumentId() == null ? null : store.document(wrapper.getDocumentId()));
        favourite.setFolder(wrapper.getFolderId() == null ? null : store.folder(wrapper.getFolderId()));
        Date now = store.now();
        favourite.setId(store.nextId());
        favourite.setCreator(store.me());
        favourite.setCreatedTime(now);
        favourite.setModifiedTime(now);
        store.favourites.put(favourite.getId(), favourite);
        return "marked document " + wrapper.getDocumentId() + ", folder " + wrapper.getFolderId();
    }

    @Override
    public String makeMultipleFavourite(List<FavouriteDocumentWrapper> wrappers) {
        return wrappers.stream().map(this::makeFavourite).collect(Collectors.joining("; "));
    }

    @Override
    public String deleteFavourite(FavouriteDocumentWrapper wrapper) {
        store.favourites.values().removeIf(f -> Objects.equals(wrapper.getDocumentId(), f.getDocument() == null ? null : f.getDocument().getId())
                && Objects.equals(wrapper.getFolderId(), f.getFolder() == null ? null : f.getFolder().getId()));
        return "unmarked document " + wrapper.getDocumentId() + ", folder " + wrapper.getFolderId();
    }

    @Override
    public String deleteMultipleFavourite(List<FavouriteDocumentWrapper> wrappers) {
        return wrappers.stream().map(this::deleteFavourite).collect(Collectors.joining("; "));
    }

    @Override
    public Integer getFavouriteDocumentCount() {
        return store.favouriteItems(null).size();
    }

    @Override
    public List<Object> getFavouriteList(Integer lowerLimit, Integer upperLimit) {
        return Store.page(store.favouriteItems(null), lowerLimit, upperLimit);
    }

    @Override
    public List<Document> searchByContent(String searchText, Integer lowerLimit, Integer upperLimit) {
        return Store.page(store.favouriteItems(null).stream().filter(i -> i instanceof Document d && Store.matches(store.text(d), searchText))
                .map(Document.class::cast).collect(Collectors.toList()), lowerLimit, upperLimit);
    }

    @Override
    public List<Object> searchFavourite(String fileName, Integer lowerLimit, Integer upperLimit) {
        return Store.page(store.favouriteItems(fileName), lowerLimit, upperLimit);
    }

    /** Favourite documents by name and by tag (the tag's name matched against Document.tag). */
    @Override
    public Integer getCountofFavourite(String fileName, Integer tagId) {
        String tag = tagId == null ? null : Store.found(store.tags.get(tagId)).getName();
        return (int) store.favouriteItems(fileName).stream().filter(i -> i instanceof Document d && (tag == null || Store.matches(d.getTag(), tag)))
                .count();
    }
}
