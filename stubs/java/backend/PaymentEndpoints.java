// Stand-in for the exhibition app's back end: payments. Nothing can be paid here, so every payment state is unpaid.
package backend;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.JsonObject;

import static backend.BackendServer.ok;

final class PaymentEndpoints {

    private PaymentEndpoints() {
    }

    static void register(BackendServer server) {
        server.route(API.CHECK_PAYMENT_STATE, PaymentEndpoints::paymentState);
    }

    /** Whether the visitor's ticket is paid (EFDataCallback&lt;Boolean&gt;): always false. */
    static JsonObject paymentState(BackendServer.Request request, Records records) {
        return ok(false);
    }
}
