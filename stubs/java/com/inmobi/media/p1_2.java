// Stand-in for an InMobi SDK internal type (obfuscated, not served); no InMobi ad runs here.
package com.inmobi.media;

public class p1_2 {}
