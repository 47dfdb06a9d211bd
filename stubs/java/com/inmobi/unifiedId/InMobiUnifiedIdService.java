// Stand-in for the InMobi SDK's unified-id service (not served). No InMobi id server can be reached here, so its outlined task bodies do nothing.
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    public static void a(InMobiUserDataModel model) {
    }

    public static void b(InMobiUnifiedIdInterface callback) {
    }
}
