// Stand-in for the Adjust SDK's attribution (com.adjust.sdk, not served); no attribution server answers here.
package com.adjust.sdk;

public class AdjustAttribution {}
