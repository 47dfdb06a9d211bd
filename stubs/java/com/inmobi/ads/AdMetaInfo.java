// Stand-in for the InMobi SDK's ad meta info (not served); no InMobi ad loads here, so none is made.
package com.inmobi.ads;

public class AdMetaInfo {}
