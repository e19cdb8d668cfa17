/*
 * Extends the shared request contract with a required URL. The error message, fetchCek bytes and
 * challenge request default to null unless an implementer overrides them.
 */
package com.garsatia.mockacsserver.model.requests;

import com.garsatia.threeDS2.main.common.utils.requests.RequestDataContract;
import com.ul.emvco3ds.sdk.spec.ErrorMessage;

public interface AcsRequestData extends RequestDataContract {
    String fetchUrl();

    default ErrorMessage fetchErrorMessage() {
        return null;
    }

    default byte[] fetchCek() {
        return null;
    }

    default String fetchChallengeRequest() {
        return null;
    }
}
