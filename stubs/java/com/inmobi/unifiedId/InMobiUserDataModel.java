// Stand-in for the InMobi SDK's user data model (not served); no InMobi service runs here.
package com.inmobi.unifiedId;

public class InMobiUserDataModel {}
