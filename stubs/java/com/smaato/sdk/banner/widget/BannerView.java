// Stand-in for the Smaato SDK's banner view (not served); no Smaato banner loads here.
package com.smaato.sdk.banner.widget;

public class BannerView {}
