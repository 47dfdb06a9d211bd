// Stand-in for an InMobi SDK ad-view model (obfuscated, not served); no InMobi ad is shown here.
package com.inmobi.media;

public class m7_2 {
}
