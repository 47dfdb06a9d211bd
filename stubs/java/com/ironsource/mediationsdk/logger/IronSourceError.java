// Stand-in for the IronSource SDK's error (not served); no IronSource ad loads here, so none is made.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {}
