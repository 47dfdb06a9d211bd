// Stand-in for the InMobi SDK's unified-id callback (not served).
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}
