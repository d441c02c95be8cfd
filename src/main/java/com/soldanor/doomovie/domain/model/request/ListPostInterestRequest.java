package com.soldanor.doomovie.domain.model.request;

import java.util.List;

/**
 * Request body wrapping a list of post ids; getIds returns the same list instance that was passed
 * to the constructor.
 */
public class ListPostInterestRequest {

    /**
     * ids : ["string"]
     */

    private List<String> ids;

    public List<String> getIds() {
        return ids;
    }

    public ListPostInterestRequest(List<String> ids) {
        this.ids = ids;
    }
}
