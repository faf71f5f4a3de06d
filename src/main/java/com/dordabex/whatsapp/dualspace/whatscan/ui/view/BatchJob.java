/*
 * Names a request on the given RequestClient "Batch", with RequestResult as its result type.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.Queue;

public class BatchJob extends NamedRequest<RequestResult> {
    public BatchJob(RequestClient batch, Queue<String> requests) {
        super(batch, "Batch");
    }
}
