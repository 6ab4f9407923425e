/*
 * Stand-in for the document-management service (see StandInApplication): IMLModelMetaDataRest.
 */
package com.evvirio.document.standin;

import com.evvirio.document.model.MLModelMetaData;
import com.evvirio.document.rest.IMLModelMetaDataRest;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/MLModelMetaData")
public class MLModelMetaDataController implements IMLModelMetaDataRest {

    private final Store store;

    public MLModelMetaDataController(Store store) {
        this.store = store;
    }

    @Override
    public List<MLModelMetaData> getMLModelMetaData() {
        return new ArrayList<>(store.models.values());
    }

    @Override
    public String remove(MLModelMetaData mlModelMetaData) {
        Store.found(store.models.remove(mlModelMetaData.getId()));
        return "removed model " + mlModelMetaData.getId();
    }
}
