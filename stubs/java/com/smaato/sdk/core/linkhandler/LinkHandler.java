// Stand-in for the Smaato SDK's click-through link handler (not served); VAST tracking holds it.
package com.smaato.sdk.core.linkhandler;

public class LinkHandler {
}
